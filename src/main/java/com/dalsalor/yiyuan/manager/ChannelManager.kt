package com.dalsalor.yiyuan.manager

import app.analytics.AppConstants
import app.common.helpers.PrefUtils

/**
 * The distribution channel of this install, as the server assigned it (kept in preferences).
 */
class ChannelManager {

    var channel: String = PrefUtils.getString(AppConstants.APP_CHANNEL, "")
        set(value) {
            field = value
            PrefUtils.putString(AppConstants.APP_CHANNEL, value)
        }

    companion object {
        private val single by lazy { ChannelManager() }

        fun getInstance(): ChannelManager = single
    }
}
