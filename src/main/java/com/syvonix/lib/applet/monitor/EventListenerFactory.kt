/*
 * Gives each OkHttp call its own listener, which notes the wall-clock time when it is created and,
 * when the call ends or fails, logs the request url with the milliseconds since then.
 */
package com.syvonix.lib.applet.monitor

import com.syvonix.lib.applet.modules.log.FLog
import okhttp3.Call
import okhttp3.EventListener
import java.io.IOException

/** Logs how long each applet network call takes. */
class EventListenerFactory : EventListener.Factory {
    override fun create(call: Call): EventListener = object : EventListener() {
        private val start = System.currentTimeMillis()

        override fun callEnd(call: Call) = log(call, "done")

        override fun callFailed(call: Call, ioe: IOException) = log(call, "failed: ${ioe.message}")

        private fun log(call: Call, result: String) =
            FLog.d("NetMonitor", "${call.request().url} $result in ${System.currentTimeMillis() - start} ms")
    }
}
