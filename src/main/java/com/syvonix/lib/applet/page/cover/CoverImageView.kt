/*
 * A cover that shows a single image through CoverImageAdapter. It forwards the image's size
 * reports to an optional listener. The secondary constructor also attaches the cover to a parent
 * using the given params and page.
 */
package com.syvonix.lib.applet.page.cover

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import core.runtime.applet.app.webview.cover.base.Cover
import core.runtime.applet.app.webview.cover.base.Cover.CoverCallback
import core.runtime.applet.app.webview.cover.base.CoverComponent
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

class CoverImageView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    callback: CoverCallback? = null,
    private val sizeListener: SizeChangeListener? = null
) : BaseCoverView<CoverImageAdapter>(context, attrs, defStyleAttr, callback) {

    constructor(
        context: Context,
        parent: FrameLayout,
        coverParams: CoverParams,
        pageCore: PageCore?,
        callback: CoverCallback?,
        sizeListener: SizeChangeListener?
    ) : this(context, callback = callback, sizeListener = sizeListener) {
        attachToParent(parent, coverParams, pageCore)
    }

    /**
     * Only passes on the in-scroll-cover flag; the child cover is not added as a view here.
     */
    override fun addCover(cover: Cover<out CoverComponent>) {
        if (cover is View) {
            cover.coverParams.inScrollCoverView = coverParams.inScrollCoverView
        }
    }

    override val coverAdapter: CoverImageAdapter = CoverImageAdapter(context, this)


    /**
     * Called by the adapter after each load, with the GIF or bitmap size, or 0x0 on failure.
     */
    fun notifySizeChanged(width: Int, height: Int) {
        sizeListener?.onSizeChanged(this, width, height)
    }

    /**
     * Lets a host resize or lay out around the cover once its image size is known.
     */
    interface SizeChangeListener {
        fun onSizeChanged(view: CoverImageView, width: Int, height: Int)
    }
}
