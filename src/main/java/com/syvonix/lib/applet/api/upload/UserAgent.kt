package com.syvonix.lib.applet.api.upload

import android.os.Build

/** The User-Agent of the applet's own network calls. */
object UserAgent {
    @JvmStatic
    fun value(): String = System.getProperty("http.agent")
        ?: "Dalvik/2.1.0 (Linux; U; Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
}
