package app.core.analytics.events

import app.common.helpers.LogUtils

/** Notes a state the web game asked about in the app's log. */
object InfoReporter {
    @JvmStatic
    fun report(info: String) {
        LogUtils.log("InfoReporter", info)
    }
}
