package com.syvonix.lib.applet.page.view.webview

import android.content.Context
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebSettings
import com.syvonix.lib.applet.tbs.IWebView as EngineWebView
import com.syvonix.lib.applet.tbs.WebChromeClient
import com.syvonix.lib.applet.tbs.WebView
import com.syvonix.lib.applet.tbs.WebViewClient

/**
 * The applet's web view on whichever engine the device has, with script loading that tolerates
 * the "javascript:" prefix and a missing callback; its clients and settings read as properties.
 */
open class FinWebView(context: Context) : WebView(context) {

    interface OnScrollListener : EngineWebView.ScrollListener

    val innerView: View
        @JvmName("innerView") get() = getInnerView()

    val isTbsWebView: Boolean
        @JvmName("tbsWebView") get() = isTbsWebView()

    val settings: WebSettings
        @JvmName("settings") get() = getSettings()

    var webViewClient: WebViewClient?
        @JvmName("webViewClient") get() = getWebViewClient()
        @JvmName("webViewClient") set(client) = setWebViewClient(client)

    var webChromeClient: WebChromeClient?
        @JvmName("webChromeClient") get() = getWebChromeClient()
        @JvmName("webChromeClient") set(client) = setWebChromeClient(client)

    @JvmOverloads
    fun loadJavaScript(js: String, callback: ValueCallback<String>? = null) {
        evaluateJavascript(js.removePrefix("javascript:"), callback)
    }
}
