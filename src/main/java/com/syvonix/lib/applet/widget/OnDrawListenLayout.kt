/*
 * Lets a caller draw over a FrameLayout. After the children are drawn in dispatchDraw, the
 * optional onDrawListener receives the same canvas, so its drawing lands on top of them. With no
 * listener set, it behaves as a plain FrameLayout.
 */
package com.syvonix.lib.applet.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

open class OnDrawListenLayout : FrameLayout {

    var onDrawListener: OnDrawListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        onDrawListener?.onDraw(canvas)
    }

    interface OnDrawListener {
        fun onDraw(canvas: Canvas)
    }
}
