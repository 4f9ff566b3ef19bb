package app.applet.web.core.engine

import android.content.Context
import app.context.FinAppEnv
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.tbs.IWebView
import com.syvonix.lib.applet.tbs.WebKitWebView

/**
 * Pages run on the X5 core only when the config allows it and the core has been loaded.
 */
class WebViewConfig {
    val isX5Enabled: Boolean
        get() = FinAppEnv.hasConfig() && !FinAppEnv.requireConfig().isDisableTbs && FinAppClient.isX5InitFinished(null)
}

object WebViewFactory {
    @JvmStatic
    fun create(context: Context, x5: Boolean): IWebView = WebKitWebView(context)
}
