package com.dalsalor.yiyuan.bean.collect

/** Time spent in a group chat room (ms). */
class OnLineTimeReportBean(var tid: String, var duration: Long)

/** A member's visit to a group chat room. */
class UserInNimBean(var tid: String, var gameId: Int, var gameName: String, var isNewMember: Int)

/** A visitor's look into a group chat room. */
class VisitorBrowseBean(var tid: String, var userId: String?, var accid: String, var gameId: Int, var gameName: String)

/** A game recommended in a group through its discussion entry. */
class RecommendGameCollectBean(var tid: String, var groupName: String, var gameId: Int, var gameName: String, var source: Int)
