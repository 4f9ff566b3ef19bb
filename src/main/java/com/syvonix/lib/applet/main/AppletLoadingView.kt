/*
 * Stacks the loading page over the whole frame with the capsule pinned to the top end corner, and
 * lets callers show or hide the page's failure and loading layouts independently of each other.
 */
package com.syvonix.lib.applet.main

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage
import com.syvonix.lib.applet.page.view.CapsuleView

/**
 * What covers the applet until its first page shows: the loading page and the capsule.
 */
class AppletLoadingView(context: Context, val loadingPage: IFinAppletLoadingPage, val capsuleView: CapsuleView) :
    FrameLayout(context) {

    init {
        loadingPage.prepare()
        addView(loadingPage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Added after the page, the capsule draws above it in the FrameLayout.
        addView(capsuleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
    }

    /**
     * With both flags false both layouts are hidden; GONE rather than INVISIBLE also frees the
     * space they took.
     */
    fun update(showFailure: Boolean, showLoading: Boolean) {
        loadingPage.failureLayout.visibility = if (showFailure) View.VISIBLE else View.GONE
        loadingPage.loadingLayout.visibility = if (showLoading) View.VISIBLE else View.GONE
    }
}
