package com.syvonix.lib.applet.utils.display

import android.app.Activity

/**
 * Sets or clears system UI visibility flags (such as View.SYSTEM_UI_FLAG_FULLSCREEN) on an activity's window.
 */
object StatusBarHelper {

    @Suppress("DEPRECATION")
    fun show(activity: Activity, flags: Int) {
        activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility and flags.inv()
    }

    @Suppress("DEPRECATION")
    fun hide(activity: Activity, flags: Int) {
        activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility or flags
    }
}
