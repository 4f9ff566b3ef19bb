/*
 * Holds one played game and derives view checks from it: whether its role, service and community
 * lists are empty, which role comes first, and a short play time.
 */
package com.dalsalor.yiyuan.bean.game

/** A game the user plays, with its roles, servers and communities. */
class PlayingGameData(
    var gameId: Int = 0,
    var gameName: String = "",
    var gameIcon: String = "",
    var h5Game: Int = 0,
    var servername: String = "",
    var openServerTimeStr: String = "",
    var playMinutes: Int = 0,
    var gameRoleList: List<GameRoleListData> = emptyList(),
    var serviceList: List<Any> = emptyList(),
    var communityList: List<Any> = emptyList()
) {
    fun gameRoleListIsEmpty(): Boolean = gameRoleList.isEmpty()

    fun serviceListIsEmpty(): Boolean = serviceList.isEmpty()

    fun communityListIsEmpty(): Boolean = communityList.isEmpty()

    /**
     * Returns the first role object, not a server name, and gives null when the role list is
     * empty.
     */
    fun getFirstServerName(): GameRoleListData? = gameRoleList.firstOrNull()

    /**
     * True only with at least two roles; zero or one gives false.
     */
    fun canShowMoreRoleListIcon(): Boolean = gameRoleList.size > 1

    fun canVisibility(text: String?): Boolean = !text.isNullOrEmpty()

    /**
     * Below an hour it shows minutes, otherwise whole hours rounded down: 45 gives "45m", 150
     * gives "2h" (150 / 60 = 2).
     */
    fun playTime(): String = if (playMinutes < 60) "${playMinutes}m" else "${playMinutes / 60}h"
}
