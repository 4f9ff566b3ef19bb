package com.dalsalor.yiyuan.bean.collect.wiki

/** A use of a game wiki entry in a group. */
class WikiPostBean(var gameId: Int, var gameName: String, var groupId: String, var groupName: String, var source: Int) {
    var wikiId: Int = 0
        private set
    var wikiTitle: String? = null
        private set

    fun setBaikeId(id: Int) {
        wikiId = id
    }

    fun setBaikeTitle(title: String?) {
        wikiTitle = title
    }
}
