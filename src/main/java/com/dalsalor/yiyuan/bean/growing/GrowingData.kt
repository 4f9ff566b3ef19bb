package com.dalsalor.yiyuan.bean.growing

import java.io.Serializable

/**
 * Where a download was started from (event, list, link), reported with the download click.
 */
class GrowingData : Serializable {
    var downloadEventId: String? = null
    var downloadEventType: String? = null
    var downloadEventName: String? = null
    var downloadSubType: String? = null
    var downloadLinkResult: String? = null

    companion object {
        /** A game of a leaderboard (tagId is the board). */
        @JvmStatic
        fun createRankData(gameId: String, gameName: String, tagId: String) = GrowingData().apply {
            downloadEventType = "rank"
            downloadEventId = tagId
            downloadEventName = gameName
            downloadLinkResult = gameId
        }

        /** A game of the search page; subType tells the list (13 the hot list, 14 the result). */
        @JvmStatic
        fun createSearchData(gameId: String, gameName: String, subType: String) = GrowingData().apply {
            downloadEventType = "search"
            downloadSubType = subType
            downloadEventId = gameId
            downloadEventName = gameName
        }

        /** A game of a home card. */
        @JvmStatic
        fun createCardData(keyId: String, title: String, type: Int) = GrowingData().apply {
            downloadEventType = "card"
            downloadSubType = type.toString()
            downloadEventId = keyId
            downloadEventName = title
        }

        /** A game of a group chat room (the room's game card or a shared game); source tells which. */
        @JvmStatic
        fun createNimGameData(roomId: String, roomName: String, source: Int) = GrowingData().apply {
            downloadEventType = "im"
            downloadSubType = source.toString()
            downloadEventId = roomId
            downloadEventName = roomName
        }

        /** The game of the home page's single-game popup. */
        @JvmStatic
        fun createSingleGameData(gameId: String, gameName: String, subType: Int) = GrowingData().apply {
            downloadEventType = "single"
            downloadSubType = subType.toString()
            downloadEventId = gameId
            downloadEventName = gameName
        }

        @JvmStatic
        fun getSubjectType(type: Int): String = type.toString()
    }
}
