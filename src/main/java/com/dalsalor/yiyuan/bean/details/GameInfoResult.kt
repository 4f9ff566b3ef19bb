package com.dalsalor.yiyuan.bean.details

class GameInfoResult {
    class DataBean {
        var gameId: Int = 0
        var gameName: String? = null
    }
}
