package com.syvonix.lib.applet.page.view.floating

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.context.FinAppEnv

/**
 * The frame of an applet shown as a floating window (the config's float model), moved into the
 * current page below its navigation bar.
 */
class FloatViewContainer(context: Context) {

    private val view = FrameLayout(context)

    fun getView(): View = view

    fun setNavigationStyle(style: String) {
        view.visibility = if (style == "hide") View.GONE else View.VISIBLE
    }

    fun onHtmlWebViewShown() = setNavigationStyle("default")

    fun onHtmlWebViewHidden() {}

    fun onOrientationChanged(orientation: Int) = view.requestLayout()

    companion object {
        fun isEnabled(context: Context): Boolean = FinAppEnv.hasConfig() && FinAppEnv.requireConfig().isFloatModel
    }
}
