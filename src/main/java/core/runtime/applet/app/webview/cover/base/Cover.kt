package core.runtime.applet.app.webview.cover.base

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams
import com.syvonix.lib.applet.utils.ColorUtil

/**
 * A native view that covers part of a page (an image, a text, a container or a scroll view),
 * placed by the page and telling taps to its callback.
 */
interface Cover<T : CoverComponent> {
    val callback: CoverCallback?
    val contentView: FrameLayout
    var coverParams: CoverParams
    var parentCover: Cover<out CoverComponent>?
    val coverAdapter: T

    fun updateCoverParams(coverParams: CoverParams)

    fun addCover(cover: Cover<out CoverComponent>)

    interface CoverCallback {
        fun onCoverClick(view: View, event: MotionEvent)
    }
}

/**
 * What a cover shows and where: it builds the cover's content once and applies the page's
 * position and style each time they change.
 */
open class CoverComponent(private val context: Context, private val cover: Cover<*>, private val view: View) {

    fun getContext(): Context = context

    fun getCover(): Cover<*> = cover

    fun attach(parent: FrameLayout, coverParams: CoverParams) {
        cover.coverParams = coverParams
        onCreateContent(cover.contentView)
        val parentCover = parent as? Cover<*>
        if (parentCover != null) parentCover.addCover(cover) else parent.addView(view, FrameLayout.LayoutParams(0, 0))
        applyCoverParams(coverParams)
    }

    fun applyCoverParams(coverParams: CoverParams) {
        cover.coverParams = coverParams
        val density = context.resources.displayMetrics.density
        val position = coverParams.position
        view.layoutParams = (view.layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(0, 0)).apply {
            if (position != null) {
                leftMargin = (position.left * density).toInt()
                topMargin = (position.top * density).toInt()
                width = (position.width * density).toInt()
                height = (position.height * density).toInt()
            }
        }
        coverParams.style?.let { style ->
            view.setBackgroundColor(style.bgColor?.let { ColorUtil.parseRGBA(it) } ?: Color.TRANSPARENT)
            style.opacity?.let { view.alpha = it }
        }
        view.visibility = if (coverParams.hide == true) View.GONE else View.VISIBLE
        onUpdate(coverParams)
    }

    open fun onCreateContent(contentView: FrameLayout) {}

    open fun onUpdate(coverParams: CoverParams) {}
}

class CoverAdapter(context: Context, cover: Cover<*>, view: View) : CoverComponent(context, cover, view)
