package com.norteria.webgame

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.activity.ActivityHandler
import app.jsbridge.JsBridgeApi
import app.webgame.ipc.ShareInfo
import app.webgame.ipc.bridge.WebGameClient
import com.norteria.webgame.helper.ShortCutHelper
import wendu.dsbridge.DWebView

/**
 * A web game, full screen: the page at the "url" extra (the launcher shortcut's target). Opened by
 * the box (with its binder), the page gets the "1Yuan" bridge (which can pin the game to the launcher)
 * and the box gets this game's callback.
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
            api.setActionListener(object : JsBridgeApi.ActionListener {
                override fun perform() {
                    ShortCutHelper.addShortCut(this@WebGameActivity, intent.getStringExtra("url") ?: return,
                        intent.getStringExtra("h5gameName"), intent.getStringExtra("h5gameIcon"),
                        intent.getStringExtra("token") ?: "", if (this@WebGameActivity is LandWebGameActivity) 1 else 0)
                }
            })
            WebGameClient.getInstance().setAppCallback(ActivityHandler(this, api))
        }
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}
