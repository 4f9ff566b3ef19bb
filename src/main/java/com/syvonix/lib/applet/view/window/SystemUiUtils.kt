/*
 * Hides and restores the status and navigation bars by changing the decor view's system UI flags.
 */
package com.syvonix.lib.applet.view.window

import android.app.Activity
import android.view.View

object SystemUiUtils {
    private const val HIDDEN = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

    /**
     * The UI counts as hidden when either the fullscreen flag or the hide-navigation flag is set.
     */
    @JvmStatic
    fun isSystemUiHidden(activity: Activity): Boolean = activity.window.decorView.systemUiVisibility and HIDDEN != 0

    @JvmStatic
    fun showSystemUi(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility and HIDDEN.inv()
    }

    @JvmStatic
    fun hideSystemUi(activity: Activity) {
        val decor = activity.window.decorView
        // Sticky immersive mode lets the bars come back briefly after a swipe. showSystemUi clears
        // only HIDDEN, so this flag stays set.
        decor.systemUiVisibility = decor.systemUiVisibility or HIDDEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
