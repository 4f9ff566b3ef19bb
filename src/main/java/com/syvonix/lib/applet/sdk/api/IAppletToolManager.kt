/*
 * Declares applet tool calls: adding a console log line at one of four levels with an optional
 * callback, and reporting a JSON event, which may throw JSONException.
 */
package com.syvonix.lib.applet.sdk.api

import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import org.json.JSONException
import org.json.JSONObject

interface IAppletToolManager {

    fun addConsoleLog(logMsg: String, logLevel: LogLevel, appletId: String, callback: FinSimpleCallback<String>? = null)

    @Throws(JSONException::class)
    fun reportEvent(appletId: String, eventId: String, data: JSONObject): Boolean

    enum class LogLevel {
        LOG,
        WARN,
        ERROR,
        INFO;
    }

}
