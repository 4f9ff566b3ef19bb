package com.dalsalor.yiyuan.bean.chart.emoji

/** A collection of network emoji pictures. */
class NetworkEmojiTabBean(var id: Int = 0, var tabName: String? = null)
