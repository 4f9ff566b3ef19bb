/*
 * Stacks a title and a blue retry text in the centre of a white view. A tap on retry calls the
 * callback set last, or nothing when none is set or it was cleared with null.
 */
package com.syvonix.lib.applet.page.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.syvonix.lib.applet.R

/**
 * Shown over a page that failed to load: what went wrong, and a retry.
 */
class ErrorView(context: Context) : LinearLayout(context) {

    interface Callback {
        fun onRetry()
    }

    private val title = TextView(context)
    private var callback: Callback? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(Color.WHITE)
        addView(title)
        addView(TextView(context).apply {
            setText(R.string.fin_applet_retry)
            setTextColor(0xff3c78d8.toInt())
            // The callback is read at tap time, so it can be set or replaced after construction.
            setOnClickListener { callback?.onRetry() }
        })
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun setTitle(text: String?) {
        title.text = text
    }
}
