package app.common.core.page.chat.message.reply

import com.netease.nimlib.sdk.msg.model.IMMessage

object ReplyMessageHelper {
    /** A message written as a reply carries the replied message in its extension. */
    fun isReplyMessage(message: IMMessage): Boolean = message.remoteExtension?.containsKey("replay_message") == true
}
