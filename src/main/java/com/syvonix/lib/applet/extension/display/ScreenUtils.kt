/*
 * Gives the current display width in pixels from the context's resources.
 */
package com.syvonix.lib.applet.extension.display

import android.content.Context

object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
