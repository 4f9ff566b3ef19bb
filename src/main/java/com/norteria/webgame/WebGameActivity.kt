package com.norteria.webgame

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.activity.ActivityHandler
import app.jsbridge.JsBridgeApi
import app.webgame.ipc.ShareInfo
import app.webgame.ipc.bridge.WebGameClient
import wendu.dsbridge.DWebView

/**
 * A web game, full screen: the page at the "url" extra (the launcher shortcut's target). Opened by
 * the box (with its binder), the page gets the "1Yuan" bridge and the box gets this game's callback.
 */
open class WebGameActivity : AppCompatActivity() {

    lateinit var webView: DWebView
    var bridge: JsBridgeApi? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = DWebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        intent.extras?.getBinder(WebGameClient.EXTRA_SHARE_INFO)?.let {
            val api = JsBridgeApi.create(webView, this, ShareInfo.Stub.asInterface(it))
            bridge = api
            WebGameClient.getInstance().setAppCallback(ActivityHandler(this, api))
        }
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}
