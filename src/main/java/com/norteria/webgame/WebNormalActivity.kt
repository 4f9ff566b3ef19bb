package com.norteria.webgame

import android.content.Context
import android.content.Intent

/** A plain web page (such as the shortcut's "learn more" page). */
class WebNormalActivity : WebGameActivity() {

    companion object {
        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, WebNormalActivity::class.java).putExtra("url", url))
        }
    }
}
