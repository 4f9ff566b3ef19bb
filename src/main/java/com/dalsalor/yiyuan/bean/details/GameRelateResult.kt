/*
 * Reads a status code, an optional message and a page of games. The page's result list is empty by
 * default, and each entry has an id, name, icon and score.
 */
package com.dalsalor.yiyuan.bean.details

/** Games related to a game. */
class GameRelateResult {
    var code: Int = 0
    var message: String? = null
    var dataPage: DataPage = DataPage()

    class DataPage {
        var result: List<Result> = emptyList()
    }

    class Result {
        var gameId: Int = 0
        var gameName: String? = null
        var gameIcon: String? = null
        var gameScore: Float = 0f
    }
}
