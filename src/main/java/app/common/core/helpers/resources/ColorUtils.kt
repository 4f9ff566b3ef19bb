/*
 * Resolves colors, pixel dimensions, integers and drawables by resource id with the context BTApp
 * holds, so callers need no context of their own.
 */
package app.common.core.helpers.resources

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.dalsalor.yiyuan.app.BTApp

/**
 * The app's resources, read with the application context.
 */
object ColorUtils {
    val shard: ColorUtils get() = this

    @JvmStatic
    fun getColor(resId: Int): Int = ContextCompat.getColor(BTApp.getContext(), resId)

    /**
     * Rounded to whole pixels for the current density.
     */
    @JvmStatic
    fun getDimen(resId: Int): Int = BTApp.getContext().resources.getDimensionPixelSize(resId)

    @JvmStatic
    fun getInteger(resId: Int): Int = BTApp.getContext().resources.getInteger(resId)

    @JvmStatic
    fun getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(BTApp.getContext(), resId)
}
