package com.dalsalor.yiyuan.bean.details

/**
 * A home card; type 20 shows one game, type 21 a list of games, and a rank card its charts
 * (rankCardChartsInfo), each a list of games.
 */
class RecommendResultBean {
    var type: Int = 0
    var keyId: Int = 0
    var title: String = ""
    var jumpurl: String = ""
    var singleGameVo: SingleGameVoBean? = null
    var cardGameList: List<CardGameListBean>? = null
    var rankCardChartsInfo: List<RankCardChartsInfo> = emptyList()

    class SingleGameVoBean {
        var gameId: Int = 0
        var gameName: String? = null
    }

    class CardGameListBean {
        var gameId: Int = 0
        var gameName: String? = null
        var gameIcon: String? = null
        var gameTag: String? = null
        var gameSize: String? = null
    }

    class RankCardChartsInfo {
        var chartsName: String = ""
        var gameList: List<RankCardGameInfo> = emptyList()

        class RankCardGameInfo {
            var gameId: String = ""
            var gameNamePrefix: String = ""
            var gameIcon: String = ""
            var score: Double = 0.0
            var gameTag: String = ""
        }
    }
}
