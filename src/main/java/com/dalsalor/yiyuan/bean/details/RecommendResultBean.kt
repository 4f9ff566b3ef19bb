package com.dalsalor.yiyuan.bean.details

/**
 * A home card; type 20 shows one game, type 21 a list of games.
 */
class RecommendResultBean {
    var type: Int = 0
    var singleGameVo: SingleGameVoBean? = null
    var cardGameList: List<CardGameListBean>? = null

    class SingleGameVoBean {
        var gameId: Int = 0
        var gameName: String? = null
    }

    class CardGameListBean {
        var gameId: Int = 0
        var gameName: String? = null
    }
}
