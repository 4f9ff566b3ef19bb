/*
 * Holds the game card's data: the game, its tags, its reservation state and flags for which
 * buttons to show (order, download, H5).
 */
package com.dalsalor.yiyuan.bean.chart

/** The game card shown over a group chat room. */
class GetImGameCardBean {
    var data: Data? = null

    class Data {
        /**
         * gameId and gameScreens are nullable Ints, so an absent value stays null rather than 0.
         */
        var gameId: Int? = null
        var gameName: String? = null
        var gameIcon: String? = null
        var status: Int = 0
        var reserve: Int = 0
        var isUserReserved: Boolean = false
        var showOrderBtn: Boolean = false
        var showDownloadBtn: Boolean = false
        var showH5GameBtn: Boolean = false
        var miniGame: Int = 0
        var miniGameAppid: String? = null
        var h5url: String? = null
        var gameScreens: Int? = null
        var downloadUrl: String? = null
        var packageName: String? = null
        var md5code: String? = null
        var gameTagList: List<Tag> = emptyList()
    }

    class Tag(var name: String? = null)
}
