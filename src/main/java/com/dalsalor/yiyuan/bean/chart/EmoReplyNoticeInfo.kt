package com.dalsalor.yiyuan.bean.chart

/** Emoji replies to the user's messages in a group since the user left it. */
class EmoReplyNoticeInfo(var tid: String = "", var count: Int = 0)
