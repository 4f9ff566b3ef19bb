package com.dalsalor.yiyuan.bean.details

/** A game of a rank group. */
class GroupGameBean(
    var gameIcon: String = "",
    var gameName: String = "",
    var gameTagList: List<TabBean> = emptyList(),
    var isFirstServer: Boolean = false,
    var scoreStr: String = "",
    var tagStr: String = ""
)
