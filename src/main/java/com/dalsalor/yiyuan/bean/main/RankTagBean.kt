/*
 * Pairs a status code and optional message with a list of id and name entries, which is empty by
 * default.
 */
package com.dalsalor.yiyuan.bean.main

/** The leaderboard's boards (tags). */
class RankTagBean {
    var code: Int = 0
    var message: String? = null
    var dataList: List<DataList> = emptyList()

    class DataList {
        var id: Int = 0
        var name: String? = null
    }
}
