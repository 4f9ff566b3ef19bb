package com.syvonix.lib.applet.debug.remote

import com.syvonix.lib.applet.modules.log.FLog

/**
 * Remote debugging of the service; it needs the developer tools' debug server, which this app
 * is not given, so starting it only notes the request.
 */
object RemoteDebugger {
    fun start(userAgent: String) {
        FLog.i("RemoteDebugger", "remote debugging requested by $userAgent: no debug server configured")
    }
}
