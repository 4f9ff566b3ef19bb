package com.dalsalor.yiyuan.bean.chart

/**
 * One emoji under a chat message and who replied with it. itemType 1 is the load-more entry and 2 the
 * add-emoji entry; hasGone marks replies hidden until load-more is clicked.
 */
class ReplyOfMessageList(
    var emojiCommonId: Int = 0,
    var emojiCommonLabel: String = "",
    var replyNickNameStr: String? = null,
    var replyOfEmojiUserList: List<ReplyOfEmojiUser>? = null,
    var itemType: Int = 0,
    var hasGone: Boolean = false,
) {
    class ReplyOfEmojiUser(var replyTime: Long = 0)
}
