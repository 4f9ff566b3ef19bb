package com.syvonix.lib.applet.modules.appletloadinglayout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * The page shown while an applet loads and when it fails: a host may give its own, made from its
 * two layouts.
 */
abstract class IFinAppletLoadingPage(context: Context) : FrameLayout(context) {

    val loadingLayout: View by lazy { LayoutInflater.from(context).inflate(getLoadingLayoutRes(), this, false).also { addView(it) } }

    val failureLayout: View by lazy {
        LayoutInflater.from(context).inflate(getFailureLayoutRes(), this, false).also {
            it.visibility = View.GONE
            addView(it)
        }
    }

    abstract fun getLoadingLayoutRes(): Int

    abstract fun getFailureLayoutRes(): Int

    abstract fun onUpdate(title: String, avatarUrl: String)

    abstract fun onLoadingFailure(title: String, tips: String)

    abstract fun onLoadingFailure(tips: String)

    fun prepare() {
        loadingLayout
        failureLayout
    }
}
