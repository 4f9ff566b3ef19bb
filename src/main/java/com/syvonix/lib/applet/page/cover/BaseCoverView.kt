/*
 * Turns touches on an overlay view into taps while mirroring the gesture to the page web view.
 * onTouchEvent copies the down event, drops the pending tap once movement passes 10 pixels on
 * either axis, and on release reports the tap to callback. Subclasses supply the coverAdapter that
 * receives attachment and parameter updates.
 */
package com.syvonix.lib.applet.page.cover

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

import core.runtime.applet.app.webview.cover.base.Cover
import core.runtime.applet.app.webview.cover.base.CoverComponent

abstract class BaseCoverView<T : CoverComponent>(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    override val callback: Cover.CoverCallback? = null
) : FrameLayout(context, attrs, defStyleAttr), Cover<T> {

    override val contentView: FrameLayout by lazy { this }

    override lateinit var coverParams: CoverParams
    override var parentCover: Cover<out CoverComponent>? = null

    var pageCore: PageCore? = null
    private var hasPendingTap = false
    private var downEvent: MotionEvent? = null

    override fun updateCoverParams(coverParams: CoverParams) {
        coverAdapter.applyCoverParams(coverParams)
    }

    /**
     * parentCover is set only when the parent is itself a cover; until pageCore is set here,
     * dispatchTouchToPage does nothing.
     */
    fun attachToParent(parent: FrameLayout, coverParams: CoverParams, pageCore: PageCore?) {
        if (parent is Cover<*>) {
            parentCover = parent
        }
        coverAdapter.attach(parent, coverParams)
        this.pageCore = pageCore
    }

    override fun addCover(cover: Cover<out CoverComponent>) {
    }

    fun dispatchTouchToPage(cancel: Boolean, newEvent: MotionEvent?) {
        // ScrollCoverView.addCover sets this flag, so covers nested in a scroll cover never
        // forward touches to the page.
        if (coverParams.inScrollCoverView == true) {
            return
        }
        pageCore?.pageWebView?.dispatchCoverTouch(cancel, newEvent)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                hasPendingTap = true
                downEvent?.recycle()
                // Keeps a copy because the framework reuses the passed event; the previous copy is
                // recycled first.
                downEvent = MotionEvent.obtain(event)
                dispatchTouchToPage(cancel = false, newEvent = null)
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: a down at (100,100) and a move to (105,112) give dy 12 > 10, so the tap
                // is dropped and the page receives a cancel with this event.
                if (downEvent == null || ((Math.abs(event.x - downEvent!!.x) > 10) || (Math.abs(event.y - downEvent!!.y) > 10))) {
                    hasPendingTap = false
                    dispatchTouchToPage(true, event)
                } else {
                    dispatchTouchToPage(false, null)
                    return true
                }
                return false
            }
            MotionEvent.ACTION_UP -> {
                if (hasPendingTap && downEvent != null) {
                    callback?.onCoverClick(this, downEvent!!)
                }
                dispatchTouchToPage(cancel = false, newEvent = null)
            }
            MotionEvent.ACTION_CANCEL -> {
                hasPendingTap = false
            }
        }
        return true
    }

    abstract override val coverAdapter: T
}
