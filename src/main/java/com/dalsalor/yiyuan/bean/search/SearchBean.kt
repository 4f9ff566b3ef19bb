package com.dalsalor.yiyuan.bean.search

import com.dalsalor.yiyuan.bean.details.TabBean

/** A game of the search result. */
class SearchBean(
    var gameId: Int = 0,
    var gameIcon: String = "",
    var gameNamePrefix: String = "",
    var gameNameSuffix: String = "",
    var score: Double = 0.0,
    var firstTag: String = "",
    var allTag: List<TabBean> = emptyList(),
    var isFirstServer: Int = 0,
    var h5Game: Int = 0,
    var playersNum: String = ""
) {
    fun getScoreS(): String = score.toString()

    fun isFirstServerS(): Boolean = isFirstServer == 1

    fun isH5Game(): Boolean = h5Game == 1

    fun showGameNameSuffix(): Boolean = gameNameSuffix.isNotEmpty()

    fun showPlayersNum(): Boolean = playersNum.isNotEmpty()

    fun showPlayersNumDiv(): Boolean = showPlayersNum() && firstTag.isNotEmpty()

    fun getPlayerNumStr(): String = playersNum
}
