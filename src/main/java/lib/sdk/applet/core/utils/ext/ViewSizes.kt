package lib.sdk.applet.core.utils.ext

import android.content.Context

fun Int.toPx(context: Context): Int = (this * context.resources.displayMetrics.density + 0.5f).toInt()

/**
 * A missing JSON number (NaN) has no size.
 */
fun Double.toPx(context: Context): Float? = if (isNaN()) null else (this * context.resources.displayMetrics.density).toFloat()

fun Float?.orZero(): Float = this ?: 0f
