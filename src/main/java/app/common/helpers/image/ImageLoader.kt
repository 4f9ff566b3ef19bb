package app.common.helpers.image

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads an image from a URL into an image view (Glide). */
object ImageLoader {
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).into(imageView)
    }
}
