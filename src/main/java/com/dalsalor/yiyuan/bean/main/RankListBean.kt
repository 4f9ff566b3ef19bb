/*
 * Holds a ranking-list response: a status code, a message, popup fields and one page of game
 * entries. RankListBean wraps DataPage, whose result list holds Result items. Each Result's
 * display helpers derive visibility flags only from that entry's own fields, with no shared state
 * or call order. A default of -1 marks a field not yet filled, and the default DataPage starts
 * with an empty mutable list.
 */
package com.dalsalor.yiyuan.bean.main

import org.apache.commons.lang.StringUtils

/**
 * 榜单数据
 */
data class RankListBean(
    var code: Int = -1,
    var dataPage: DataPage = DataPage(-1,-1,-1,-1, -1, mutableListOf()),
    var message: String = "",
    var popupWindow: Any = -1,
    var popupWindowType: Int = -1
) {
    /**
     * Only firstResult has a default, so any DataPage built outside the parent's default must
     * supply pageNo, pageSize, totalCount, totalPages and the result list.
     */
    data class DataPage(
        var firstResult: Int = -1,
        var pageNo: Int,
        var pageSize: Int,
        var totalCount: Int,
        var totalPages: Int,
        var result: MutableList<Result>
    ) {
        /**
         * Several text fields default to empty strings, which the show helpers below treat as
         * absent.
         */
        data class Result(
            var gameId: Int,
            var gameName: String,
            var gameTag: String,
            var iconUrl: String,
            var status: Int,
            var isFirst: Int,
            var keyPoint: String,
            var score: Double,
            var serviceTime: String,
            var h5Game: Int = 0,
            var h5url: String = "",
            var reserve: Int = 0,
            var reserveStatus: Int = 0,
            var gameScreens: Int = 0,
            var shortDesc: String,
            var position: Int,
            var playersNum: String,
            var gameDiscountRatio: Float,
            var gameNamePrefix: String = "",
            var gameNameSuffix: String = "",
            var downloadUrl: String = "",
            var gameTagList: MutableList<GameTagListBean>,
            var miniGame: Int = 0,
            var miniGameAppid: String = ""
        ) {
            /**
             * 是否是H5游戏或小游戏
             */
            fun isH5Game(): Boolean {
                // A flag counts only when it is exactly 1. For example, h5Game = 0 with miniGame =
                // 1 gives true, while 2 in both gives false.
                return h5Game == 1 || miniGame == 1
            }

            /**
             * 该游戏的名字后缀是否存在
             */
            fun showGameNameSuffix(): Boolean {
                // isNotEmpty is false only for null or "", so a whitespace-only suffix such as " "
                // still counts as present.
                return StringUtils.isNotEmpty(gameNameSuffix)
            }

            /**
             * 该游戏是否存在 keyPoint
             */
            fun showKeyPoint(): Boolean {
                // A whitespace-only keyPoint also passes this check.
                return StringUtils.isNotEmpty(keyPoint)
            }

            /**
             * 该游戏是否存在 playersNum
             */
            fun showPlayersNum(): Boolean {
                // Empty text is checked first so it never reaches toFloatOrNull(). Any other non-numeric
                // text hides the count. For example, "0" and "-3" hide the count and "12.5"
                // shows it.
                return (playersNum.isNotEmpty() && (playersNum.toFloatOrNull() ?: 0f) > 0f)
            }

            /**
             * 该游戏 playersNum 和 gameTag 中间的分割线是否显示
             */
            fun showPlayersNumDiv(): Boolean {
                // The divider needs both sides shown. For example, playersNum "12" with an empty
                // gameTag hides it.
                return showPlayersNum() && gameTag.isNotEmpty()
            }
        }
    }
}
