package com.syvonix.lib.applet.page.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.syvonix.lib.applet.R

/**
 * The capsule at the top right of an applet: its back and close buttons.
 */
class CapsuleView(context: Context) : LinearLayout(context) {

    var onClose: (() -> Unit)? = null
    var onBack: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.fin_applet_capsule, this, true)
        findViewById<View>(R.id.fin_applet_capsule_back).setOnClickListener { onBack?.invoke() }
        findViewById<View>(R.id.fin_applet_capsule_close).setOnClickListener { onClose?.invoke() }
    }

    fun updateButtons(showBack: Boolean, showClose: Boolean) {
        findViewById<View>(R.id.fin_applet_capsule_back).visibility = if (showBack) View.VISIBLE else View.GONE
        findViewById<View>(R.id.fin_applet_capsule_close).visibility = if (showClose) View.VISIBLE else View.GONE
    }
}
