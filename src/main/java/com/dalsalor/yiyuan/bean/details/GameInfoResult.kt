package com.dalsalor.yiyuan.bean.details

import com.dalsalor.yiyuan.bean.chart.GetImGameCardBean

class GameInfoResult {
    var code: Int = 0
    var message: String? = null
    var data: DataBean? = null

    class DataBean {
        var gameId: Int = 0
        var gameName: String? = null
        var gameNamePrefix: String? = null
        var gameNameSuffix: String? = null
        var gameIcon: String? = null
        var headerImg: String? = null
        var gameScore: String? = null
        var tagList: List<String> = emptyList()
        var gameTagList: List<GetImGameCardBean.Tag> = emptyList()
        var openServerTimeStr: String? = null
        var packageName: String? = null
        var md5code: String? = null
        var downloadUrl: String? = null
        /** 0 delisted, 1 released, 2 to be released (reservable) */
        var status: Int = 0
        var reserveStatus: Int = 0
        /** 1 reserved, 2 not reserved */
        var reserve: Int = 0
        var isH5Game: Boolean = false
        var isAppointGame: Boolean = false
        var miniGame: Int = 0
        var miniGameAppid: String? = null
        var h5url: String? = null
        var gameScreens: Int = 0

        fun showGameNameSuffix(): Boolean = !gameNameSuffix.isNullOrEmpty()

        fun hasReserved(): Boolean = reserve == 1
    }
}
