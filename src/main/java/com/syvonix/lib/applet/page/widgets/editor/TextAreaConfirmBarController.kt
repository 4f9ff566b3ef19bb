/*
 * Adds a confirm bar to a bottom-anchored layer once, lifts it by the keyboard height on show, and
 * treats the layer's visibility as the shown state that d() reads.
 */
package com.syvonix.lib.applet.page.widgets.editor

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.editor.TextAreaConfirmBar

/**
 * Shows a textarea's confirm bar just above the keyboard; its done button confirms the textarea.
 */
class TextAreaConfirmBarController(private val pageCore: PageCore, private val layer: FrameLayout) {

    /**
     * 44 dp in pixels: at density 3.0 this is 132.
     */
    private val barHeight = (44 * pageCore.resources.displayMetrics.density).toInt()
    private val confirmBar = TextAreaConfirmBar(pageCore.context).also {
        it.doneButton.setOnClickListener { pageCore.textEditorManager.confirmTextArea() }
        // -1 is MATCH_PARENT width; bottom gravity is what lets the bottom margin set on show lift
        // the bar above the keyboard.
        layer.addView(it, FrameLayout.LayoutParams(-1, barHeight, Gravity.BOTTOM))
    }

    fun getConfirmBar(): TextAreaConfirmBar = confirmBar

    fun showConfirmBar(keyboardHeight: Int) {
        (confirmBar.layoutParams as FrameLayout.LayoutParams).bottomMargin = keyboardHeight
        confirmBar.requestLayout()
        layer.visibility = View.VISIBLE
    }

    fun hideConfirmBar() {
        layer.visibility = View.GONE
    }

    /** The bar's height while shown, else 0. */
    fun d(): Int = if (layer.visibility == View.VISIBLE) barHeight else 0
}
