package com.syvonix.lib.applet.modules.appletloadinglayout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * The page an applet shows while it loads and when it fails to: the two layouts a subclass names,
 * inflated into this frame on first use (the failure one hidden), and the texts it fills in.
 */
abstract class IFinAppletLoadingPage(context: Context) : FrameLayout(context) {

    val loadingLayout: View by lazy { inflateLayout(getLoadingLayoutRes(), View.VISIBLE) }

    val failureLayout: View by lazy { inflateLayout(getFailureLayoutRes(), View.GONE) }

    private fun inflateLayout(res: Int, visibility: Int): View =
        LayoutInflater.from(context).inflate(res, this, false).also {
            it.visibility = visibility
            addView(it)
        }

    abstract fun getLoadingLayoutRes(): Int

    abstract fun getFailureLayoutRes(): Int

    /** The applet's name and the URL of its icon, once they are known. */
    abstract fun onUpdate(title: String, avatarUrl: String)

    abstract fun onLoadingFailure(title: String, tips: String)

    abstract fun onLoadingFailure(tips: String)

    /** Inflates both layouts now, so the loading one shows at once. */
    fun prepare() {
        loadingLayout
        failureLayout
    }
}
