/*
 * Shows a cover's text content: params without content change nothing. Otherwise a TextView
 * filling the cover's content view is made on the first such update and reused afterwards. The
 * text, and any given colour and size, are applied to it, and its alignment is picked from
 * textAlign.
 */
package com.syvonix.lib.applet.page.cover

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams
import com.syvonix.lib.applet.utils.ColorUtil
import core.runtime.applet.app.webview.cover.base.Cover
import core.runtime.applet.app.webview.cover.base.CoverComponent

/**
 * A container cover: holds the covers placed in it, and shows the page's text when it has one.
 */
class CoverContainerAdapter(context: Context, cover: Cover<*>, view: View) : CoverComponent(context, cover, view) {

    private var textView: TextView? = null

    override fun onUpdate(coverParams: CoverParams) {
        val content = coverParams.content ?: return
        val text = textView ?: TextView(getContext()).also {
            textView = it
            getCover().contentView.addView(it, FrameLayout.LayoutParams(-1, -1))
        }
        text.text = content
        // Colour and size keep their previous values when the style omits them.
        coverParams.style?.color?.let { text.setTextColor(ColorUtil.parseRGBA(it)) }
        coverParams.style?.fontSize?.let { text.textSize = it }
        // Gravity is set on every update: "center" centres both ways, "right" goes to the end, and
        // any other value, null included, goes to the start. The last two are vertically centred.
        text.gravity = when (coverParams.style?.textAlign) {
            "center" -> Gravity.CENTER
            "right" -> Gravity.END or Gravity.CENTER_VERTICAL
            else -> Gravity.START or Gravity.CENTER_VERTICAL
        }
    }
}
