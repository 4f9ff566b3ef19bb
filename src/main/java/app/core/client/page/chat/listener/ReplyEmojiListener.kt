package app.core.client.page.chat.listener

import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList

/** Told of clicks on the emoji replies under a chat message. */
interface ReplyEmojiListener {
    fun onLoadMoreClick()
    fun onAddEmojiClick()
    fun onEmojiClick(item: ReplyOfMessageList)
}
