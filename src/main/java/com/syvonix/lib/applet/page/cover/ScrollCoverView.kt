/*
 * Provides a scrollable cover: a ScrollView whose single child, contentView, holds nested covers
 * added through addCover. The secondary constructor installs contentView and then attaches the
 * adapter to the parent. Touches always go to ScrollView handling for scrolling. When a callback
 * exists, moves are also reported to it and taps are detected with the same 10-pixel rule as
 * BaseCoverView.
 */
package com.syvonix.lib.applet.page.cover

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView

import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

import core.runtime.applet.app.webview.cover.base.Cover
import core.runtime.applet.app.webview.cover.base.CoverAdapter
import core.runtime.applet.app.webview.cover.base.CoverComponent

class ScrollCoverView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    override val callback: ScrollCoverCallback? = null
) : ScrollView(context, attrs, defStyleAttr), Cover<CoverAdapter> {

    override lateinit var coverParams: CoverParams
    override var parentCover: Cover<out CoverComponent>? = null

    private var hasPendingTap = false
    private var downEvent: MotionEvent? = null
    /**
     * Built during construction with this view passed twice, before either constructor body runs.
     */
    override val coverAdapter: CoverAdapter = CoverAdapter(context, this, this)

    override val contentView: FrameLayout by lazy { FrameLayout(context) }

    constructor(
        context: Context,
        parent: FrameLayout,
        coverParams: CoverParams,
        callback: ScrollCoverCallback?
    ) : this(context, null, 0, callback) {
        if (parent is Cover<*>) {
            parentCover = parent
        }
        // ScrollView accepts only one child, so contentView must be added before any cover is
        // placed inside it.
        addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        coverAdapter.attach(parent, coverParams)
    }

    override fun updateCoverParams(coverParams: CoverParams) {
        coverAdapter.applyCoverParams(coverParams)
    }

    override fun addCover(cover: Cover<out CoverComponent>) {
        if (cover is View) {
            // Marks the child so BaseCoverView.dispatchTouchToPage returns early; covers that are
            // not Views are ignored.
            cover.coverParams.inScrollCoverView = true
            contentView.addView(cover, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (callback != null) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    hasPendingTap = true
                    downEvent?.recycle()
                    downEvent = MotionEvent.obtain(event)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Every move reaches the callback, whether or not it still counts as a tap.
                    callback.onCoverTouch(this, event)
                    if (downEvent == null) {
                        hasPendingTap = false
                    } else if (((Math.abs(event.x - downEvent!!.x) > 10) || (Math.abs(event.y - downEvent!!.y) > 10))) {
                        hasPendingTap = false
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (hasPendingTap && downEvent != null) {
                        callback.onCoverClick(this, downEvent!!)
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    hasPendingTap = false
                }
            }
            // The return value comes from ScrollView, so tap tracking leaves scrolling and event
            // consumption unchanged.
            return super.onTouchEvent(event)
        } else {
            // Without a callback no tap state is tracked, and touches only scroll.
            return super.onTouchEvent(event)
        }
    }

    interface ScrollCoverCallback : Cover.CoverCallback {
        fun onCoverTouch(view: Cover<out CoverComponent>, event: MotionEvent)
    }
}
