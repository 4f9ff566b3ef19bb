package com.dalsalor.yiyuan.bean.details

/** Recommend page answer of the server. */
class RecommendResultBean {
    /** A game of a card list. */
    class CardGameListBean(
        var gameId: Int = 0,
        var gameIcon: String = "",
        var gameName: String = "",
        var gameTag: String = "",
        var gameSize: String = "",
        var gameDiscountRatio: Float = 0f
    )
}
