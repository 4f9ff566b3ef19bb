package com.dalsalor.yiyuan.bean.details

/** A game's comments answer: a page of comments and the game's rating (average and share of each star count, 5 first). */
class GameCommentBean {
    var code: Int = 0
    var message: String? = null
    var data: Data = Data()

    data class Data(
        var dataPage: DataPage = DataPage(),
        var commentCount: Int = 0,
        var gameId: Int = 0,
        var gameName: String = "",
        var ratingAverage: String = "",
        var starVos: List<StarVo> = emptyList()
    ) {
        class DataPage {
            var result: List<Result> = emptyList()

            /** One comment; the last two flags are the list's own (last row: no divider, "see more"). */
            class Result {
                var commentId: Int = 0
                var nickname: String? = null
                var content: String? = null
                var score: Int = 0
                var images: List<String> = emptyList()
                var likeNum: Int = 0
                /** 1 when liked. */
                var type: Int = 0
                var isNotShowSplit: Boolean = false
                var isShowLookMore: Boolean = false
            }
        }
    }

    /** Share (percent) of the comments with one star count. */
    class StarVo {
        var ratio: Int = 0
    }
}
