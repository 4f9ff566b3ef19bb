package com.dalsalor.yiyuan.bean.synthesize

/** A group chat room's type: 1 a game's room, 0 any other. */
class ChartRoomTypeBean(var type: Int = 0)
