/*
 * Opens a WebView with JavaScript enabled and loads the url extra. jump puts the url and track
 * data into the intent. The one-argument-shorter jump passes no track data and does nothing for a
 * null activity.
 */
package com.dalsalor.yiyuan.main.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

/**
 * Shows a web page in the app.
 */
class WebActivity : BaseActivity() {

    override fun initViewProperty() {
        val webView = WebView(this)
        // A plain WebViewClient keeps links loading in this WebView instead of handing them to
        // another app.
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        setContentView(webView)
        // With no url extra, the view stays blank.
        intent.getStringExtra(KEY_URL)?.let { webView.loadUrl(it) }
    }

    override fun initData() {
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_TRACK_DATA = "trackData"

        @JvmStatic
        fun jump(context: Context, url: String?, trackData: TrackData?) {
            val intent = Intent(context, WebActivity::class.java)
                .putExtra(KEY_URL, url)
                .putExtra(KEY_TRACK_DATA, trackData)
            // Starting an activity from a non-activity context needs NEW_TASK, otherwise
            // startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun jump(activity: Activity?, url: String?) {
            activity?.let { jump(it, url, null) }
        }
    }
}
