package com.dalsalor.yiyuan.bean.init

/** A game the user has played, by its Android package name. */
class GamePackageName(var gameId: Int = 0, var packageName: String = "")
