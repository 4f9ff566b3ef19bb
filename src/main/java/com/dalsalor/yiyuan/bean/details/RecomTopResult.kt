package com.dalsalor.yiyuan.bean.details

class RecomTopResult {
    /**
     * A home banner. linkType: 1 topic page, 2 game (jumpurl is the game id), 3 web page.
     */
    class BannerListBean {
        var id: Int = 0
        var title: String? = null
        var type: Int = 0
        var linkType: Int = 0
        var jumpurl: String? = null
        var gamename: String? = null
    }
}
