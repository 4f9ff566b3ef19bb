/*
 * Shows a list of images and videos full screen, one item at a time. start packs the list, a start
 * index and a store path into the intent. onCreate reads the list and index back, clamps the index
 * and builds a black frame whose taps move the index forward. show then swaps the frame's single
 * child for a view of the current item.
 */
package com.syvonix.lib.applet.modules.mediaviewer

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView
import com.syvonix.lib.applet.modules.imageloader.DrawableCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader

/**
 * Full-screen viewer of the images and videos an applet previews: it opens at the given item, a
 * tap shows the next one, and after the last it closes.
 */
class MediaViewerActivity : Activity() {

    private lateinit var items: List<MediaViewerData>
    private lateinit var frame: FrameLayout
    var position = 0
        private set

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or wrongly typed extra gives an empty list, which makes onCreate finish at
        // once.
        items = intent.getSerializableExtra(EXTRA_ITEMS) as? ArrayList<MediaViewerData> ?: arrayListOf()
        // Clamped into the list: with 5 items a position of 9 becomes 4, and with no items it
        // becomes 0.
        position = intent.getIntExtra(EXTRA_POSITION, 0).coerceIn(0, maxOf(0, items.size - 1))
        frame = FrameLayout(this).apply { setBackgroundColor(Color.BLACK) }
        // The index is raised before the check, so a tap on the last item closes the viewer
        // instead of reading past the end.
        frame.setOnClickListener { if (++position < items.size) show() else finish() }
        setContentView(frame)
        if (items.isEmpty()) finish() else show()
    }

    private fun show() {
        frame.removeAllViews()
        val item = items[position]
        // Any url that does not start with http is read as a file path.
        val local = !item.url.startsWith("http")
        // Type 2 is a video; any other type is shown as an image.
        val view: View = if (item.type == 2) {
            VideoView(this).apply {
                setVideoURI(if (local) Uri.fromFile(java.io.File(item.url)) else Uri.parse(item.url))
                start()
            }
        } else {
            ImageView(this).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                if (local) setImageBitmap(BitmapFactory.decodeFile(item.url)) else ImageLoader.get(context).load(item.url, object : DrawableCallback {
                    override fun onLoadSuccess(drawable: Drawable) = setImageDrawable(drawable)
                    override fun onLoadFailure() {}
                })
            }
        }
        // The child takes no clicks, so taps reach the frame's listener.
        view.isClickable = false
        frame.addView(view, FrameLayout.LayoutParams(-1, -1))
    }

    companion object {
        private const val EXTRA_ITEMS = "items"
        private const val EXTRA_POSITION = "position"
        const val EXTRA_STORE_PATH = "storePath"

        @JvmStatic
        fun start(activity: Activity, items: ArrayList<MediaViewerData>, position: Int, options: Bundle?, storePath: String?) {
            activity.startActivity(Intent(activity, MediaViewerActivity::class.java)
                .putExtra(EXTRA_ITEMS, items).putExtra(EXTRA_POSITION, position).putExtra(EXTRA_STORE_PATH, storePath), options)
        }
    }
}
