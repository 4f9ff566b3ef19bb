package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.main.chat.helper.NimEmojiReplyManager
import com.dalsalor.yiyuan.main.chat.helper.NimVoteHelper
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * 拉取消息的表情回应并缓存，成功后通知界面刷新
 */
internal suspend fun ChartReceiverModel.fetchEmojiReplies(targetResult: ArrayList<IMMessage>) {
    // Red envelope messages are never sent in the request; if none remain, nothing is fetched.
    val messageList = targetResult.filter { !isRedEnvelopeMessage(it) }
    val ids = messageList.map { it.uuid }
    if (ids.isEmpty()) return

    val result = NimEmojiReplyManager.instance.fetchReplyEmojiList(ids)
    // Only a successful, non-empty result is cached and signals the UI to refresh.
    if (result.isSuccess && result.dataList.isNotEmpty()) {
        result.dataList.forEach {
            NimEmojiReplyManager.instance.cacheEmojiReply(it)
        }
        NimVoteHelper.get().emojiEvent.postValue(Unit)
    }
}
