package com.dalsalor.yiyuan.bean.chart.share

/** A chat group a game can be shared to. */
class ShareGroupInfo(var groupName: String = "", var groupIcon: String = "")
