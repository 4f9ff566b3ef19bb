/*
 * Static helpers, callable from Java, that read screen facts from a Context's resources: density,
 * orientation, tablet size and system bar heights, plus the id of the applet being run.
 */
package com.syvonix.lib.applet.network.okhttp

import android.content.Context
import android.content.res.Configuration
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.main.FinAppContextProvider

object DensityUtils {

    @JvmStatic
    fun getDensity(context: Context): Float = context.resources.displayMetrics.density

    /**
     * The id of the applet that context (an applet activity) runs, else the applet process's current one.
     */
    @JvmStatic
    fun currentAppId(context: Context): String =
        (context as? FinAppContextProvider)?.appContext?.appId ?: FinAppProcessClient.currentAppId.orEmpty()

    /**
     * 1 portrait, 2 landscape, as Configuration.orientation.
     */
    @JvmStatic
    fun getOrientation(context: Context): Int = context.resources.configuration.orientation

    @JvmStatic
    fun isOrientationEnabled(context: Context): Boolean = true

    /**
     * Anything but landscape, including undefined orientation (0), counts as portrait, so exactly
     * one of these two checks is true.
     */
    @JvmStatic
    fun isPortraitMode(context: Context): Boolean = getOrientation(context) != Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun isLandscapeMode(context: Context): Boolean = getOrientation(context) == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Smallest width does not change with rotation, so a device gets the same answer in both
     * orientations.
     */
    @JvmStatic
    fun isTabletMode(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = dimen(context, "status_bar_height")

    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int = dimen(context, "navigation_bar_height")

    private fun dimen(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        // The system dimen is looked up by name; when the platform lacks it, the id is 0 and 0 is
        // returned.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}

fun Context.getDensity(): Float = DensityUtils.getDensity(this)
