package com.dalsalor.yiyuan.bean.collect.wiki

/** A use of a game wiki entry in a group. */
class WikiPostBean(var gameId: Int, var gameName: String, var groupId: String, var groupName: String, var source: Int) {
    var baikeId: Int = 0
    var baikeTitle: String? = null
}
