package com.dalsalor.yiyuan.bean.chart.emoji

/** A picture the user saved to their emoji collection. */
class CollectEmojiBean(var id: Int = 0, var url: String? = null)
