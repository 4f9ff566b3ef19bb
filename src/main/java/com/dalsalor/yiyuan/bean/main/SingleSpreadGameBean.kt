package com.dalsalor.yiyuan.bean.main

/** The single game the home page promotes in its popup (game/getSingleSpreadGame). */
class SingleSpreadGameBean {
    var gameId: Int = 0
    var gameName: String? = null
    var packageType: Int = 0
    var show648: Boolean = false

    fun showTip(): Boolean = show648
}
