package app.context.runtime.core.applet.state

import applet.event.AppletEventCallback
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.page.PageCore

/**
 * Starts an applet the way its info calls for and ends the start in success or failure.
 */
interface AppletStarter {
    fun start(finAppInfo: FinAppInfo, callback: AppletEventCallback)
    fun download(finAppInfo: FinAppInfo, callback: AppletEventCallback)
    fun startWithApplet(finAppInfo: FinAppInfo, applet: FinApplet, callback: AppletEventCallback)
    fun startDirectly(finAppInfo: FinAppInfo, callback: AppletEventCallback)
    fun onLaunchSuccess(startType: String, path: String)
    fun handleError(error: Error, alert: Boolean)
    fun onPageError(page: PageCore?, error: Error)
}
