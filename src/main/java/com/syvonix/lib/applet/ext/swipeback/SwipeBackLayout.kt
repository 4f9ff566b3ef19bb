/*
 * Turns a drag that starts within 20 dp of the left edge into a sideways slide of the content
 * view, and a far enough release into a back event. Interception decides when the drag is taken
 * from the children. Touch handling then moves the content and snaps it back on release or cancel.
 * downX holds the drag's starting x, with -1 meaning no drag is under way.
 */
package com.syvonix.lib.applet.ext.swipeback

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * A page that a swipe from its left edge takes back: the content follows the finger, and a swipe
 * past a third of the width tells the swipe listeners, unless the intercept callback takes it.
 */
open class SwipeBackLayout(context: Context) : FrameLayout(context) {

    interface SwipeListener {
        fun onSwipeBack()
    }

    interface InterceptCallback {
        fun onIntercept()
        fun shouldIntercept(): Boolean
    }

    private val listeners = mutableListOf<SwipeListener>()
    private var interceptCallback: InterceptCallback? = null
    private var gestureEnabled = true
    private var contentView: View? = null
    /**
     * Edge strip width in pixels: 20 dp, for example 60 px at density 3.
     */
    private val edge = 20 * resources.displayMetrics.density
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = -1f

    fun setContentView(view: View) {
        // A view that already has a parent is not added, only recorded as the view to move.
        if (view.parent == null) addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        contentView = view
    }

    fun addSwipeListener(listener: SwipeListener?) {
        // Null and duplicate listeners are ignored, so each listener is told once per swipe.
        if (listener != null && listener !in listeners) listeners += listener
    }

    fun removeSwipeListener(listener: SwipeListener?) {
        listeners -= listener ?: return
    }

    fun setSwipeBackInterceptCallback(callback: InterceptCallback?) {
        interceptCallback = callback
    }

    open fun isSwipeBackEnabled() = gestureEnabled

    open fun setEnableGesture(enableGesture: Boolean) {
        gestureEnabled = enableGesture
    }

    open fun isFirstPage() = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // A down outside the edge strip, or with swipes disabled, clears the start so the
            // gesture stays with the children.
            MotionEvent.ACTION_DOWN -> downX = if (ev.x < edge && isSwipeBackEnabled()) ev.x else -1f
            // The gesture is taken only once the finger has moved right of the start by more than
            // the touch slop. Leftward moves never take it.
            MotionEvent.ACTION_MOVE -> return downX >= 0 && ev.x - downX > touchSlop
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (downX < 0) return false
        // Leftward drags clamp to 0, so the content never moves left of its place.
        val dx = (ev.x - downX).coerceAtLeast(0f)
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> contentView?.translationX = dx
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                contentView?.translationX = 0f
                downX = -1f
                // A back needs an up more than a third of the width right of the start, for
                // example past 360 px on a 1080 px layout. A cancel only snaps back.
                if (ev.actionMasked == MotionEvent.ACTION_UP && dx > width / 3f) {
                    // Walking a copy lets a listener remove itself during the call without
                    // disturbing the loop.
                    if (interceptCallback?.shouldIntercept() == true) interceptCallback?.onIntercept()
                    else listeners.toList().forEach { it.onSwipeBack() }
                }
            }
        }
        return true
    }
}
