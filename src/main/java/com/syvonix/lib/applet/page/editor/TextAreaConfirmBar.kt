/*
 * Builds a light grey bar with a single done button at its end: blue text, full bar height, 12dp
 * from the edge. The button is public so the owner can attach the click handler.
 */
package com.syvonix.lib.applet.page.editor

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.syvonix.lib.applet.R

/**
 * The bar above the keyboard of a textarea, with its done button.
 */
class TextAreaConfirmBar(context: Context) : FrameLayout(context) {

    val doneButton = TextView(context).apply {
        setText(R.string.fin_applet_confirm)
        setTextColor(0xff3c78d8.toInt())
        gravity = Gravity.CENTER
    }

    init {
        setBackgroundColor(Color.parseColor("#f7f7f7"))
        addView(doneButton, LayoutParams(-2, -1, Gravity.END).apply { marginEnd = (12 * resources.displayMetrics.density).toInt() })
    }
}
