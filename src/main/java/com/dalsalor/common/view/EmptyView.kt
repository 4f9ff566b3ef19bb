/*
 * A FrameLayout holding one TextView. Margin and gravity changes edit that TextView's
 * FrameLayout.LayoutParams in place, then request a new layout.
 */
package com.dalsalor.common.view

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/** What a list shows when it has nothing: a message. */
class EmptyView(context: Context) : FrameLayout(context) {

    private val message = TextView(context)

    init {
        addView(message, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun setMessage(text: String) {
        message.text = text
    }

    /**
     * The float is truncated, so 12.7 gives 12-pixel left and right margins; top and bottom become
     * 0.
     */
    fun setContentHorMargin(margin: Float) {
        (message.layoutParams as LayoutParams).setMargins(margin.toInt(), 0, margin.toInt(), 0)
        message.requestLayout()
    }

    fun setContentGravity(gravity: Int) {
        (message.layoutParams as LayoutParams).gravity = gravity
        message.requestLayout()
    }
}
