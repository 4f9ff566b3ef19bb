package app.router

import android.app.Activity
import android.os.Bundle

/**
 * Receives the applet router links (the scheme of fin_applet_router_url_scheme) and opens the
 * applet they name.
 */
class AppletRouterActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.dataString?.let { AppletRouter(this).openUrl(it) }
        finish()
    }
}
