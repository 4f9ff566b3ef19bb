/*
 * Settings that FLog.init fills in and passes to the logging backend.
 */
package com.syvonix.lib.applet.modules.log

import com.syvonix.xlog.XLogLevel

class FLogConfig {
    var appId: String? = null
    var logMaxAliveSec: Long = 0
    var logPath: String? = null
    var fLogLevel = XLogLevel.LEVEL_NONE
}
