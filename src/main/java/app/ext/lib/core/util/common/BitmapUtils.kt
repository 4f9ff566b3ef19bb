package app.ext.lib.core.util.common

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object BitmapUtils {
    /**
     * The view drawn into a bitmap of its size; with statusBar, the status bar's height of the
     * window above it is left blank on top.
     */
    @JvmStatic
    fun captureView(view: View, statusBar: Boolean): Bitmap {
        val top = if (statusBar) view.rootWindowInsets?.systemWindowInsetTop ?: 0 else 0
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), (view.height + top).coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.translate(0f, top.toFloat())
        view.draw(canvas)
        return bitmap
    }
}

object CollectionUtils {
    @JvmStatic
    fun <T> forEach(list: List<T>?, action: (T) -> Unit) {
        list?.toList()?.forEach(action)
    }
}
