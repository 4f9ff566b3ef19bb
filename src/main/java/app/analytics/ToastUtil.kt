package app.analytics

import android.content.Context

/**
 * Short toast from any thread; a null context or message shows nothing.
 */
object ToastUtil {
    @JvmStatic
    fun show(context: Context?, message: String?) {
        sdk.core.ToastUtil.showToast(context, message)
    }
}
