package com.syvonix.lib.applet.ext.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import com.syvonix.lib.applet.utils.ColorUtil

/**
 * The status bar under an applet page: its colour, and dark icons when the bar's text is dark.
 */
object StatusBarUtils {

    @JvmStatic
    fun setStatusBarColor(activity: Activity, textColor: Int, backgroundColor: Int?) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = backgroundColor ?: Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            if (ColorUtil.isLightColor(textColor)) 0 else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * As setStatusBarColor, with the bar hidden until swiped in.
     */
    @JvmStatic
    fun setStatusBarColorImmersive(activity: Activity, textColor: Int, backgroundColor: Int?, animate: Boolean) {
        setStatusBarColor(activity, textColor, backgroundColor)
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
