package com.dalsalor.yiyuan.bean.details

/** Game topic page: its blocks of content, each with a list of games. */
class GameTopicBean(var dataList: List<DataBeanX> = emptyList()) {
    var code: Int = 0

    /** A block of the topic: its title, id and type. */
    class DataBeanX(var contentList: List<ContentListBean> = emptyList()) {
        var id: Int = 0
        var title: String = ""
        var type: Int = 0

        class ContentListBean(var data: List<DataBean> = emptyList()) {
            /** A game of the topic, with what its download and launch buttons need. */
            class DataBean(var gameId: Int = 0, var gameName: String = "", var gameIcon: String = "") {
                var status: Int = 0
                var h5Game: Int = 0
                var h5url: String = ""
                var miniGame: Int = 0
                var miniGameAppid: String = ""
                var gameScreens: Int = 0
                var reserve: Int = 0
                var reserveStatus: Int = 0
                var downloadUrl: String = ""
                var score: Double = 0.0
                var gameDiscountRatio: Float = 0f
                var tagList: List<String>? = null
                var gameTagList: List<GameTag> = emptyList()
                var shortdesc: String = ""
                var isAppointGame: Boolean = false

                class GameTag(var tag: String = "")
            }
        }
    }
}
