package com.dalsalor.yiyuan.bean.game

/** A role of the user in a game. */
class GameRoleListData(var roleName: String = "", var serverName: String = "", var level: String = "")
