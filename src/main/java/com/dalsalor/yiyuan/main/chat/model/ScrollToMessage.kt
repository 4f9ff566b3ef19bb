/*
 * Scrolls smoothly to a message, waits for scrolling to stop, then highlights its item.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.base.BaseExpandFun
import com.netease.nimlib.sdk.msg.model.IMMessage

internal suspend fun ChartReceiverModel.scrollToMessage(content: IMMessage) {
    // A message missing from messages gives indexOf -1, so this scrolls to position 0.
    messageListView.smoothScrollToPosition(this.messages.indexOf(content) + 1)
    BaseExpandFun.awaitScrollIdle(messageListView)
    msgAdapter.shineItem(messageListView, this.messages.indexOf(content), activity, 1)
}
