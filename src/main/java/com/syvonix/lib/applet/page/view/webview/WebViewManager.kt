package com.syvonix.lib.applet.page.view.webview

import android.webkit.WebView
import com.syvonix.lib.applet.main.FinAppHomeActivity

/**
 * Keeps a page web view made ahead of need, so the next page doesn't wait for one.
 */
class WebViewManager(private val activity: FinAppHomeActivity) {

    private var prepared: WebView? = null

    fun prepare() {
        if (prepared == null) prepared = WebView(activity)
    }

    fun obtain(): WebView = (prepared ?: WebView(activity)).also { prepared = null }
}
