package app.ext.util

import android.app.Activity
import android.content.Context

/** The context as the activity type the caller runs in; a ClassCastException tells of a wrong host. */
inline fun <reified T : Context> Context?.checkContext(): T = this as T

fun Int.containsStatus(vararg statuses: Int): Boolean = this in statuses

/** rpx are 1/750 of the screen width. */
fun Activity.rpxToPx(rpx: Int): Int = rpx * resources.displayMetrics.widthPixels / 750
