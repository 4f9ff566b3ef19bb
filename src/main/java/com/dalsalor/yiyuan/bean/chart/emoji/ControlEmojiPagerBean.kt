package com.dalsalor.yiyuan.bean.chart.emoji

/** Which emoji tabs the room's emoji panel shows. */
class ControlEmojiPagerBean(var showCollectEmoji: Boolean, var showNetworkEmoji: Boolean)
