package app.core.common.util

import app.analytics.AppConstants

/** The room's "good game" recommendation as the input bar's guide sees it. */
object RecommendConfig {
    /** 1 loading, 2 loaded with games, 3 loaded empty: the state the room stores when the recommendation answers. */
    val recommendStatus: Int
        get() = AppConstants.recommendDataState

    var recommendChecked = false
}
