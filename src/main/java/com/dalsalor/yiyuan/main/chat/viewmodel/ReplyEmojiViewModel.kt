/*
 * Sends an emoji reply on the IO dispatcher; on success the reply manager refreshes that message's
 * replies from the server, and on failure the result's message is shown as a toast.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.chat.helper.NimEmojiReplyManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sdk.core.ToastUtil

/**
 * Sends an emoji reply to a chat message; once the server has it, the message's replies are fetched again.
 */
class ReplyEmojiViewModel : ViewModel() {

    fun replyEmoji(roomId: String, messageId: String, emojiId: Int, emojiLabel: String, nickname: String, speakAccId: String) {
        // The whole block runs off the main thread, so the toast is also raised from the IO
        // dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            val manager = NimEmojiReplyManager.instance
            val result = manager.sendEmojiReply(roomId, messageId, emojiId, emojiLabel, nickname, speakAccId)
            if (result.isSuccess) {
                manager.refreshEmojiReplyMessageByRemote(messageId)
            } else {
                ToastUtil.showToast(BTApp.getContext(), result.message)
            }
        }
    }
}
