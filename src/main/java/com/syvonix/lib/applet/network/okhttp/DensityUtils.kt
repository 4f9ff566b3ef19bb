package com.syvonix.lib.applet.network.okhttp

import android.content.Context

object DensityUtils {

    @JvmStatic
    fun getDensity(context: Context): Float = context.resources.displayMetrics.density
}

fun Context.getDensity(): Float = DensityUtils.getDensity(this)
