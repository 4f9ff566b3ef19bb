package com.dalsalor.yiyuan.bean.details

/** Game topic page: its blocks of content, each with a list of games. */
class GameTopicBean(var dataList: List<DataBeanX> = emptyList()) {
    var code: Int = 0

    class DataBeanX(var contentList: List<ContentListBean> = emptyList()) {
        class ContentListBean(var data: List<DataBean> = emptyList()) {
            /** A game of the topic. */
            class DataBean(var gameId: Int = 0, var gameName: String = "", var gameIcon: String = "")
        }
    }
}
