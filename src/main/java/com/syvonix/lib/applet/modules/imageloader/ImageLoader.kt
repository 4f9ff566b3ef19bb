/*
 * Loads an image through Glide as a drawable, a bitmap or a file, each with its own callback type.
 * Each call builds a fresh CustomTarget, so results arrive only through the callback and no view
 * is involved. Instances come from get, which always wraps the application context.
 */
package com.syvonix.lib.applet.modules.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

/**
 * Loads images for the applet pages through Glide and hands each result to its callback.
 */
class ImageLoader private constructor(private val context: Context) {

    fun load(url: String?, callback: DrawableCallback) {
        Glide.with(context).load(url).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                callback.onLoadSuccess(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback.onLoadFailure()
            }

            // No view displays the resource, so there is nothing to clear here.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    fun load(url: String?, callback: BitmapCallback) {
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback.onLoadSuccess(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback.onLoadFailure()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * The image (a URL, a local path or a data URL) as a file; cache as the loader's cache allows.
     */
    fun load(url: String?, cache: Boolean, callback: FileCallback) {
        // With cache false, Glide's memory cache is skipped for this request; its disk cache still
        // applies.
        Glide.with(context).asFile().load(url).skipMemoryCache(!cache).into(object : CustomTarget<File>() {
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                callback.onLoadSuccess(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback.onLoadFailure()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    companion object {
        /**
         * Builds a new loader on each call; the application context ties Glide's requests to the
         * application rather than to an activity's lifecycle.
         */
        fun get(context: Context): ImageLoader = ImageLoader(context.applicationContext)
    }
}
