package app.core.common.feature.home.listener

/** Told of a click on a game of a home rank card. */
interface OnRankCardClickListener {
    fun onCardClick(type: Int, keyId: Int, title: String, subTitle: String, jumpUrl: String, clickType: Int, gameId: String, gameName: String)
}
