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

    fun connect(context: android.content.Context, channelId: String?, url: String?) {
        FLog.i("RemoteDebugger", "remote debugging channel $channelId at $url: no debug server configured")
    }

    fun disconnect() {}

    fun switchPage(webviewId: String) {
        FLog.d("RemoteDebugger", "page $webviewId shown")
    }
}
