package app.web.core.jsbridge

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.dalsalor.yiyuan.app.BTApp

/** Native help for the web game pages: loads the pictures their native calls need. */
class JsBridge private constructor() {

    /** Blocks until loaded, so it is called off the main thread; null when the picture can't be had. */
    fun loadBitmap(url: String): Bitmap? = try {
        Glide.with(BTApp.getContext()).asBitmap().load(url).submit().get()
    } catch (e: Exception) {
        null
    }

    companion object {
        private val INSTANCE = JsBridge()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
