/*
 * A cover view that holds other covers as child views. Each child is added at wrap-content size
 * and takes on this container's in-scroll-cover flag. The secondary constructor also attaches the
 * container to a parent using the given params and page.
 */
package com.syvonix.lib.applet.page.cover

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import core.runtime.applet.app.webview.cover.base.Cover
import core.runtime.applet.app.webview.cover.base.Cover.CoverCallback
import core.runtime.applet.app.webview.cover.base.CoverComponent
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

class CoverContainerView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        callback: CoverCallback? = null
) : BaseCoverView<CoverContainerAdapter>(context, attrs, defStyleAttr, callback) {

    constructor(
            context: Context,
            parent: FrameLayout,
            coverParams: CoverParams,
            pageCore: PageCore?,
            callback: CoverCallback?
    ) : this(context, callback = callback) {
        attachToParent(parent, coverParams, pageCore)
    }

    override fun addCover(cover: Cover<out CoverComponent>) {
        // Covers that are not Views are ignored.
        if(cover is View) {
            cover.coverParams.inScrollCoverView = coverParams.inScrollCoverView
            addView(cover as View,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override val coverAdapter = CoverContainerAdapter(context, this, this)

}
