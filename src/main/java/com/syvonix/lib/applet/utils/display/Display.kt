/*
 * Gives a context's screen density, the factor that scales dp to pixels.
 */
package com.syvonix.lib.applet.utils.display

import android.content.Context

fun Context.density(): Float = resources.displayMetrics.density
