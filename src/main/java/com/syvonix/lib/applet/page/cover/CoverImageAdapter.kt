/*
 * Loads the cover's image URL into a GifImageView that fills the cover. Paths that are neither
 * network URLs nor base64 data URLs are first resolved to local files through the app config. The
 * loaded file is checked for GIF content and shown either animated or as a decoded bitmap. Each
 * outcome sets the view size on the UI thread and reports the image size through CoverImageView,
 * with 0x0 on failure.
 */
package com.syvonix.lib.applet.page.cover

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.ImageView
import lib.applet.core.base.kit.util.BitmapUtil as BitmapUtils
import app.ext.util.ValueUtils
import app.util.FileUtils
import app.util.isBase64DataUrl
import core.runtime.applet.app.webview.cover.base.CoverComponent
import com.syvonix.lib.applet.externallib.felipecsl.gifimageview.library.GifImageView
import com.syvonix.lib.applet.main.FinAppContextProvider
import com.syvonix.lib.applet.modules.imageloader.FileCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.network.okhttp.AsyncExecutor
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams
import java.io.File

class CoverImageAdapter(
    context: Context,
    private val coverImage: CoverImageView
) : CoverComponent(context, coverImage, coverImage) {

    /**
     * Created on first use, either when onCreateContent adds it or on the first load result.
     */
    private val gifViewLazy = lazy {
        GifImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
        }
    }

    /**
     * The context must implement FinAppContextProvider; this cast runs on the first local-path
     * lookup.
     */
    private val appConfigLazy = lazy { (context as FinAppContextProvider).getAppContext().appConfig }

    override fun onCreateContent(contentView: FrameLayout) {
        return contentView.addView(gifViewLazy.value, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onUpdate(coverParams: CoverParams) {
        // Reads the URL from the cover's own params rather than the coverParams argument.
        var imgUrl = getCover().coverParams.url
        // A null URL leaves whatever image was shown before.
        if (imgUrl != null) {
            if (!URLUtil.isNetworkUrl(imgUrl) && !imgUrl.isBase64DataUrl()) {
                imgUrl = appConfigLazy.value.getLocalFileAbsolutePath(getContext(), imgUrl)
            }
            ImageLoader.get(getContext()).load(imgUrl, true, object : FileCallback {
                override fun onLoadSuccess(r: File) {
                    FLog.d("CoverImageAdapter", "onLoadSuccess $imgUrl")
                    // The whole file is read into memory so its bytes can be checked for GIF
                    // content and passed to setGif.
                    val bytes = FileUtils.readBytes(r)
                    if (FileUtils.isGif(bytes)) {
                        AsyncExecutor.runOnUiThread(getContext()) {
                            setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            gifViewLazy.value.apply {
                                setImageBitmap(null)
                                setGif(bytes)
                                b()
                                // Reports the GIF's own dimensions as the cover's content size.
                                coverImage.notifySizeChanged(gifWidth, gifHeight)
                            }
                        }
                    } else {
                        try {
                            // The bitmap is decoded before switching to the UI thread. If decoding
                            // yields null, the size is reported as 0x0.
                            val bitmap: Bitmap? = BitmapUtils.decodeFile(r, null)
                            AsyncExecutor.runOnUiThread(getContext()) {
                                setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                gifViewLazy.value.apply {
                                    a()
                                    setImageBitmap(bitmap)
                                    coverImage.notifySizeChanged(
                                        ValueUtils.orZero(bitmap?.width).toInt(),
                                        ValueUtils.orZero(bitmap?.height).toInt()
                                    )
                                }
                            }
                        } catch (e: Throwable) {
                            // If decoding throws, nothing is posted, so the view and the reported
                            // size stay unchanged.
                            e.printStackTrace()
                        }
                    }
                }

                override fun onLoadFailure() {
                    FLog.d("CoverImageAdapter", "onLoadFailure $imgUrl")
                    AsyncExecutor.runOnUiThread(getContext()) {
                        // A failed load collapses the image to zero size and reports 0x0.
                        setSize(0, 0)
                        gifViewLazy.value.apply {
                            setImageBitmap(null)
                            a()
                            coverImage.notifySizeChanged(0, 0)
                        }
                    }
                }
            })
        }
    }

    /**
     * Mutates the view's existing layout params in place, so the view must already have them, as
     * it does once onCreateContent has added it.
     */
    private fun setSize(width: Int, height: Int) {
        gifViewLazy.value.layoutParams.also {
            it.width = width
            it.height = height
        }
    }
}
