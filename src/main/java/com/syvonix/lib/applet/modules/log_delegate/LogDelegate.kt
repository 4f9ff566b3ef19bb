package com.syvonix.lib.applet.modules.log_delegate

class LogDelegate {

    /**
     * Gets each log line first; returning true keeps the line from the log.
     */
    var interceptor: ((level: String, tag: String, msg: String?) -> Boolean)? = null

    fun intercept(level: String, tag: String, msg: String?): Boolean = interceptor?.invoke(level, tag, msg) ?: false

    companion object {
        val instance = LogDelegate()
    }
}
