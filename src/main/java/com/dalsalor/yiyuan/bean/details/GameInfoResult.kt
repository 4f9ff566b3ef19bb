package com.dalsalor.yiyuan.bean.details

/** Game detail answer of the server. */
class GameInfoResult(var code: Int = 0, var message: String = "", var data: DataBean? = null) {
    class DataBean(
        var gameId: Int = 0,
        var gameIcon: String = "",
        var gameNamePrefix: String = "",
        var gameNameSuffix: String = "",
        var gameScore: Float = 0f,
        var gameProfile: String = "",
        var playerTotal: String = "",
        var reserveNum: Int = 0,
        var reserveRemindTime: String = "",
        var appointStatus: Int = 0,
        var officialChoicenessIcon: String = "",
        var gameInfoOpenServerTimeStr: String = "",
        var tagList: List<String> = emptyList(),
        var specialGameTagList: List<GameTagListBean> = emptyList()
    ) {
        /** Whether the game is still open for reservation (not yet released). */
        fun appointGameStatus(): Boolean = appointStatus == 1

        fun gameDetailReserveNum(): String = reserveNum.toString()

        fun showGameNameSuffix(): Boolean = gameNameSuffix.isNotEmpty()

        fun showOfficialIcon(): Boolean = officialChoicenessIcon.isNotEmpty()

        fun showOpenServerTime(): Boolean = gameInfoOpenServerTimeStr.isNotEmpty()

        class GameTagListBean(var tagName: String = "")
    }
}
