package com.dalsalor.yiyuan.bean.game

/** One function entry of a played game (a community or a service) to be reported when its tab shows. */
class JumpReportData(var gameName: String = "", var gameId: Int = 0, var functionName: String = "")
