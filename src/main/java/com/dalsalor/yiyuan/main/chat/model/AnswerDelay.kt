/*
 * Suspends 200 ms without blocking the thread, then passes the question message to
 * QuestionHelper's answer status request.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.delay

/**
 * 延迟200ms后再处理问答消息的点击。
 */
internal suspend fun ChartReceiverModel.answerClickDelay(message: IMMessage) {
    delay(200)
    QuestionHelper.get().answerStatusRequest(message)
}
