package com.dalsalor.yiyuan.helper

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * The floating views over a group chat room (notice, gift code, guides, wiki bubble): they queue up
 * and show one at a time; the top red envelope waits while one shows.
 */
class NimFloatViewHelper {

    interface FloatView {
        fun show()

        fun dismiss()
    }

    /** A bubble with a text below an anchor view; a tap closes it. */
    open class Bubble(private val anchor: View, private val text: CharSequence) : FloatView {
        private var offsetX = 0
        private var offsetY = 0
        private var popup: PopupWindow? = null

        fun setOffsetX(x: Int) {
            offsetX = x
        }

        fun setOffsetY(y: Int) {
            offsetY = y
        }

        override fun show() {
            val view = TextView(anchor.context).apply {
                text = this@Bubble.text
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.rgb(0x2E, 0x9E, 0x5B))
                setPadding(24, 12, 24, 12)
                setOnClickListener { getInstance().dismissFloatView(0) }
            }
            popup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .also { it.showAsDropDown(anchor, offsetX, offsetY) }
        }

        override fun dismiss() {
            popup?.dismiss()
            popup = null
        }
    }

    private val pending = ArrayList<FloatView>()
    private var showing: FloatView? = null

    fun init() {
        release()
    }

    fun addFloatView(view: FloatView) {
        pending.add(view)
    }

    /** Shows the next queued view unless one is showing. */
    fun showFloatView() {
        if (showing == null && pending.isNotEmpty()) {
            showing = pending.removeAt(0).also { it.show() }
        }
    }

    fun dismissFloatView(type: Int) {
        showing?.dismiss()
        showing = null
    }

    fun canShowTop(): Boolean = showing == null

    fun resetFloatView() {
        dismissFloatView(0)
        showFloatView()
    }

    fun release() {
        dismissFloatView(0)
        pending.clear()
    }

    companion object {
        private val single by lazy { NimFloatViewHelper() }

        fun getInstance(): NimFloatViewHelper = single
    }
}
