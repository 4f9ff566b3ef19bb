/*
 * Holds one game row of a search list. Every string defaults to empty rather than null, and status
 * starts at 1. Small checks turn its fields into text and flags.
 */
package com.dalsalor.yiyuan.bean.search

import com.dalsalor.yiyuan.bean.details.TabBean

/** A game of the search result or of the hot list; isDone marks the closing tip row of a result. */
class SearchBean(
    var gameId: Int = 0,
    var gameName: String = "",
    var gameIcon: String = "",
    var gameNamePrefix: String = "",
    var gameNameSuffix: String = "",
    var score: Double = 0.0,
    var firstTag: String = "",
    var allTag: List<TabBean> = emptyList(),
    var isFirstServer: Int = 0,
    var h5Game: Int = 0,
    var playersNum: String = "",
    var gameDiscountRatio: Float = 0f,
    var status: Int = 1,
    var downloadUrl: String = "",
    var packageName: String = "",
    var packageType: Int = 0,
    var md5code: String = "",
    var reserve: Int = 0,
    var reserveStatus: Int = 0,
    var miniGame: Int = 0,
    var miniGameAppid: String = "",
    var h5url: String = "",
    var gameScreens: Int = 0,
    var isDone: Boolean = false
) {
    /**
     * Uses Double.toString, so a score of 8.0 reads "8.0" and 9.25 reads "9.25".
     */
    fun getScoreS(): String = score.toString()

    /**
     * Only the value 1 counts; 0 or any other number gives false.
     */
    fun isFirstServerS(): Boolean = isFirstServer == 1

    fun isH5Game(): Boolean = h5Game == 1

    fun showGameNameSuffix(): Boolean = gameNameSuffix.isNotEmpty()

    fun showPlayersNum(): Boolean = playersNum.isNotEmpty()

    /**
     * True only when both the players count and the first tag are non-empty. For example, players
     * "10k" with an empty first tag gives false.
     */
    fun showPlayersNumDiv(): Boolean = showPlayersNum() && firstTag.isNotEmpty()

    fun getPlayerNumStr(): String = playersNum
}
