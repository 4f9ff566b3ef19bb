package com.syvonix.lib.applet.page.view.webview

import com.syvonix.lib.applet.main.FinAppHomeActivity

/**
 * The page web view pool: keeps one page web view made ahead of need, so the next page doesn't
 * wait for one.
 */
class WebViewManager(private val activity: FinAppHomeActivity) {

    private var prepared: PageWebView? = null

    fun prepare() {
        if (prepared == null) prepared = create()
    }

    fun obtainPageWebView(): PageWebView = (prepared ?: create()).also { prepared = null }

    private fun create() = PageWebView(activity, activity.finAppletContainer.appContext)
}
