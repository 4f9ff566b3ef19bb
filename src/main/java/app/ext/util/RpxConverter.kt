/*
 * Converts rpx to pixels by scaling against the screen's pixel width, so 375rpx on a
 * 1080-pixel-wide screen gives 540; a null rpx counts as 0, and results are truncated.
 */
package app.ext.util

import android.content.Context
import android.view.View

/**
 * rpx, the applet's unit: the screen is 750rpx wide.
 */
object RpxConverter {
    @JvmStatic
    fun toPxFloat(context: Context, rpx: Number?): Int =
        ((rpx?.toFloat() ?: 0f) * context.resources.displayMetrics.widthPixels / 750f).toInt()

    @JvmStatic
    fun toPxInt(context: Context, rpx: Int): Int = toPxFloat(context, rpx)

    @JvmStatic
    fun pxToDp(context: Context, px: Int): Float = px / context.resources.displayMetrics.density

    @JvmStatic
    fun toPx(view: View, rpx: Int): Int = toPxInt(view.context, rpx)
}
