package com.dalsalor.yiyuan.bean.details

import com.dalsalor.yiyuan.bean.chart.GetImGameCardBean

/** Game detail answer of the server. */
class GameInfoResult {
    var code: Int = 0
    var message: String? = null
    var data: DataBean? = null

    class DataBean {
        var gameId: Int = 0
        var gameName: String? = null
        var gameIcon: String? = null
        var gameProfile: String? = null
        var gameScore: Float = 0f
        var packageName: String? = null
        var downloadUrl: String? = null
        var gameDiscountRatio: Float = 0f
        /** Type 1: the welfare comes as title/description pairs (welfareContentList), else as lines of welfareContent. */
        var type: Int = 0
        var welfareName: String? = null
        var welfareContent: String = ""
        var welfareContentList: List<WelfareContent> = emptyList()
        var rebateCount: Int = 0
        var giftCount: Int = 0
        var couponCount: Int = 0
        /** 0 opens the app's gift page, else the web gift page. */
        var giftOpenType: Int = 0
        var switchList: List<SwitchBean> = emptyList()
        var gameNamePrefix: String? = null
        var gameNameSuffix: String? = null
        var headerImg: String? = null
        var tagList: List<String> = emptyList()
        var gameTagList: List<GetImGameCardBean.Tag> = emptyList()
        var openServerTimeStr: String? = null
        var md5code: String? = null
        /** 0 delisted, 1 released, 2 to be released (reservable) */
        var status: Int = 0
        var reserveStatus: Int = 0
        /** 1 reserved, 2 not reserved */
        var reserve: Int = 0
        var isH5Game: Boolean = false
        var isAppointGame: Boolean = false
        var miniGame: Int = 0
        var miniGameAppid: String = ""
        var h5url: String = ""
        var gameScreens: Int = 0
        var playerTotal: String = ""
        var reserveNum: Int = 0
        var reserveRemindTime: String = ""
        var officialChoicenessIcon: String = ""
        var specialGameTagList: List<GameTagListBean> = emptyList()

        fun showGameNameSuffix(): Boolean = !gameNameSuffix.isNullOrEmpty()

        fun hasReserved(): Boolean = reserve == 1

        /** Whether the game is still open for reservation (not yet released). */
        fun appointGameStatus(): Boolean = isAppointGame

        fun gameDetailReserveNum(): String = reserveNum.toString()

        fun showOfficialIcon(): Boolean = officialChoicenessIcon.isNotEmpty()

        fun getGameInfoOpenServerTimeStr(): String? = openServerTimeStr

        fun showOpenServerTime(): Boolean = !openServerTimeStr.isNullOrEmpty()

        fun emptyRebateCount(): Boolean = rebateCount <= 0

        fun emptyCouponCount(): Boolean = couponCount <= 0

        fun emptyGiftCount(): Boolean = giftCount <= 0

        /** Whether the game has its community switched on (switch type 1, on). */
        fun showCommunity(): Boolean = switchList.any { it.switchType == 1 && it.switchStats == 1 }

        class GameTagListBean(var tagName: String = "")
    }

    /** A page switch of the game: its type, whether it is on (1) and its page. */
    class SwitchBean {
        var switchType: Int = 0
        var switchStats: Int = 0
        var switchUrl: String? = null
    }
}
