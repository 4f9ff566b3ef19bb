package com.syvonix.lib.applet.adaptive

import android.os.Bundle

/**
 * An applet activity's screen adapter, driven by AdaptiveManager through the activity's lifecycle.
 */
interface Adaptive {

    fun restoreState(savedInstanceState: Bundle?)

    fun start()

    fun destroy()
}
