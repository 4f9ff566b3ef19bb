package com.dalsalor.yiyuan.bean.classifyGame

/** The "good game" recommendation of a group: one entry per tab (type "0" games, "1" activities). */
class ClassifyModel {
    var code: String? = null
    var goodGameNewStatus: Int = 0
    var hotActivityNewStatus: Int = 0
    var dataList: List<DataList> = emptyList()

    class DataList(
        var type: String = "",
        var title: String = "",
        var gameGameList: List<GameInfoBean> = emptyList(),
        var hotActivityList: List<ActivesTypeBean> = emptyList()
    )
}
