/*
 * Shares one lazily created Handler on the main looper. All four getters and the top-level
 * mainHandler property return that same instance, so anything posted through them runs on the UI
 * thread.
 */
package com.syvonix.lib.applet.utils

import android.os.Handler
import android.os.Looper

object HandlerUtil {

    private val mainLooperHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getMainHandler(): Handler = mainLooperHandler

    @JvmStatic
    fun mainHandler(): Handler = mainLooperHandler

    @JvmStatic
    fun getHandler(): Handler = mainLooperHandler

    @JvmStatic
    fun get(): Handler = mainLooperHandler
}

val mainHandler: Handler get() = HandlerUtil.mainHandler()
