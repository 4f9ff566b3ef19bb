/*
 * Fills itself with a FinWebView and registers itself under PageWebView.BRIDGE_NAME, so the web
 * page's script calls arrive here. Invokes go to the WebApiRegistry with this layout as the reply
 * target, and their results return to this web view through invokeCallbackHandler. Publishes are
 * sent instead to the page web view's subscribeHandler. Navigation changes and titles go up to
 * Callback.
 */
package com.syvonix.lib.applet.page.view.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.ValueCallback
import android.widget.FrameLayout
import app.api.core.WebApiRegistry
import app.ui.fullscreen.BaseWebClient
import app.ui.fullscreen.JsBridgeInterface
import app.ui.fullscreen.PageWebClient
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.domain.DomainResult
import com.syvonix.lib.applet.interfaces.IBridge
import com.syvonix.lib.applet.model.Event
import com.syvonix.lib.applet.tbs.IWebView
import com.syvonix.lib.applet.tbs.WebChromeClient

/**
 * The page's <web-view>: an ordinary web page over the applet page, whose script reaches the
 * web-side APIs through the same bridge object.
 */
@SuppressLint("ViewConstructor")
class HtmlWebLayout(
    context: Context,
    appConfig: AppConfig,
    private val webApisManager: WebApiRegistry,
    private val pageWebView: PageWebView,
    private val callback: Callback
) : FrameLayout(context), IBridge {

    interface Callback {
        fun onNavigationStateChanged()
        fun onReceivedTitle(title: String)
    }

    val webView = FinWebView(context)
    /**
     * A one-shot flag: the next visited-history update clears the history and resets the flag, so
     * the back stack starts from that page.
     */
    private var needClearHistory = false

    val url: String? get() = webView.getUrl()

    val userAgent: String? get() = webView.getSettings().userAgentString

    init {
        addView(webView, -1, -1)
        webView.addJavascriptInterface(JsBridgeInterface(this), PageWebView.BRIDGE_NAME)
        webView.setWebViewClient(PageWebClient(appConfig, object : BaseWebClient.BaseWebClientCallback {
            override fun onDomainBlocked(result: DomainResult?, url: String?) {}

            override fun onVisitedHistoryUpdated2(view: IWebView?, url: String?, isReload: Boolean) {
                // The history is cleared before the callback runs, so the callback sees the state
                // after the clear.
                if (needClearHistory) {
                    webView.clearHistory()
                    needClearHistory = false
                }
                callback.onNavigationStateChanged()
            }

            override fun onPageStarted2(view: IWebView?, url: String?) {}

            // The callback also runs when a page finishes loading, since navigation state may
            // change then too.
            override fun onPageFinished2(view: IWebView?, url: String?) = callback.onNavigationStateChanged()

            override fun onReceivedError2(view: IWebView?, url: String?, isForMainFrame: Boolean, errorMsg: String?) {}
        }))
        webView.setWebChromeClient(object : WebChromeClient() {
            override fun onReceivedTitle(view: IWebView, title: String?) {
                // Null titles are dropped.
                if (title != null) callback.onReceivedTitle(title)
            }
        })
    }

    fun isShowing() = visibility == View.VISIBLE

    fun setNeedClearWebViewHistory(clear: Boolean) {
        needClearHistory = clear
    }

    fun loadUrl(url: String) = loadUrlWithHeaders(url, null)

    fun loadUrlWithHeaders(url: String, headers: Map<String, String>?) {
        // Loading about:blank leaves the visibility as it is, so blanking the view never makes it
        // appear; any other URL shows it.
        if (url != "about:blank") visibility = View.VISIBLE
        webView.loadUrl(url, headers)
    }

    fun evaluateJavascript(js: String, callback: ValueCallback<String>?) = webView.loadJavaScript(js, callback)

    fun goBack(): Boolean {
        // Returns false when there is no history, so the caller can handle back itself.
        if (!webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        webApisManager.onActivityResult(requestCode, resultCode, data)

    override fun webInvoke(event: String?, params: String?, callbackId: String?) =
        webApisManager.invokeApi(Event(event, params, callbackId), this)

    /**
     * The event is placed inside single quotes and params is spliced in verbatim, so params has to
     * be a script value such as JSON text.
     */
    override fun webPublish(event: String?, params: String?, viewIds: String?) =
        pageWebView.loadJavaScript("javascript:FinChatJSBridge.subscribeHandler('$event',$params)")

    override fun webCallback(callbackId: String?, result: String?) = callback(callbackId, result)

    /**
     * callbackId and result are both spliced into the script verbatim.
     */
    override fun callback(callbackId: String?, result: String?) =
        webView.loadJavaScript("javascript:FinChatJSBridge.invokeCallbackHandler($callbackId,$result)")

    override fun invoke(event: String?, params: String?, callbackId: String?) = webInvoke(event, params, callbackId)

    /**
     * The synchronous form always returns null.
     */
    override fun invoke(event: String?, params: String?): String? = null

    override fun publish(event: String?, params: String?, viewIds: String?) = webPublish(event, params, viewIds)
}
