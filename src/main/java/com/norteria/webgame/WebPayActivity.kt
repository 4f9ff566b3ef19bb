/*
 * Opens a WebView with JavaScript on and loads the "url" extra. The WebViewClient watches every
 * navigation. The first link with the weixin scheme is handed to the system as a view intent, and
 * this activity closes. All other links load inside the WebView.
 */
package com.norteria.webgame

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * The WeChat pay page of an H5 game: loads the pay URL and hands the weixin:// link it leads to to
 * WeChat, then closes.
 */
class WebPayActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun start(activity: Activity, url: String) {
            // The pay URL travels as the "url" extra that onCreate reads.
            activity.startActivity(Intent(activity, WebPayActivity::class.java).putExtra("url", url))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url
                // Only the weixin scheme is intercepted. Returning false for any other URL lets
                // the WebView load it itself.
                if (url.scheme == "weixin") {
                    startActivity(Intent(Intent.ACTION_VIEW, url))
                    // The activity finishes right after the hand-off, so the pay page does not
                    // stay behind WeChat.
                    finish()
                    return true
                }
                return false
            }
        }
        setContentView(webView)
        // Without a "url" extra, nothing is loaded.
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}
