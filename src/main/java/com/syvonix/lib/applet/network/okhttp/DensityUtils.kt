package com.syvonix.lib.applet.network.okhttp

import android.content.Context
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
}

fun Context.getDensity(): Float = DensityUtils.getDensity(this)
