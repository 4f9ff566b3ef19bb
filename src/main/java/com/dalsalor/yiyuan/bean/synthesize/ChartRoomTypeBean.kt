package com.dalsalor.yiyuan.bean.synthesize

class ChartRoomTypeBean
