package com.dalsalor.yiyuan.bean.chart

/**
 * The emoji replies of one chat message, one entry per emoji.
 */
class ReplyEmojiListBean(
    val messageId: String,
    var replyOfMessageList: List<ReplyOfMessageList>?,
)
