package com.syvonix.lib.applet.page.view

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.syvonix.lib.applet.R

/**
 * The capsule at the top right of an applet: its back, more and close buttons, light on a dark
 * bar or dark on a light one.
 */
class CapsuleView(context: Context) : LinearLayout(context) {

    var onClose: (() -> Unit)? = null
    var onBack: (() -> Unit)? = null
    var onMore: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.fin_applet_capsule, this, true)
        findViewById<View>(R.id.fin_applet_capsule_back).setOnClickListener { onBack?.invoke() }
        findViewById<View>(R.id.fin_applet_capsule_more).setOnClickListener { onMore?.invoke() }
        findViewById<View>(R.id.fin_applet_capsule_close).setOnClickListener { onClose?.invoke() }
    }

    private fun show(id: Int, visible: Boolean) {
        findViewById<View>(id).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun updateButtons(showBack: Boolean, showClose: Boolean) {
        show(R.id.fin_applet_capsule_back, showBack)
        show(R.id.fin_applet_capsule_close, showClose)
    }

    /**
     * On a page the capsule holds more and close; going back is the navigation bar's.
     */
    fun setButtonVisibility(showMore: Boolean, showClose: Boolean) {
        show(R.id.fin_applet_capsule_back, false)
        show(R.id.fin_applet_capsule_more, showMore)
        show(R.id.fin_applet_capsule_close, showClose)
    }

    /**
     * "light": white buttons for a dark bar; "dark": black buttons for a light bar.
     */
    fun setButtonStyle(style: String) {
        val light = style == "light"
        for (id in intArrayOf(R.id.fin_applet_capsule_back, R.id.fin_applet_capsule_more, R.id.fin_applet_capsule_close)) {
            val button = findViewById<TextView>(id)
            button.setTextColor(if (light) 0xffffffff.toInt() else 0xff000000.toInt())
            button.backgroundTintList = ColorStateList.valueOf(if (light) 0x88000000.toInt() else 0x88ffffff.toInt())
        }
    }
}
