/*
 * Records launch event names of an applet container, and forwards service events, page display and
 * the loading indicator to that container.
 */
package app.context.runtime.core.applet

import com.syvonix.lib.applet.main.AppletContainer
import com.syvonix.lib.applet.modules.log.FLog

/**
 * The launch as its states report it: launch events, the service's events and the first page.
 */
class AppletLaunchData(private val container: AppletContainer) {

    val events = mutableListOf<String>()

    fun reportEvent(name: String, sync: Boolean = true) {
        // The list itself is the lock, so appends from different threads do not interleave;
        // reading it safely needs the same lock.
        synchronized(events) { events += name }
        FLog.d("AppletLaunchData", "launch event $name")
    }

    fun notifyServiceSubscribeHandler(event: String?, params: String?, viewId: Int) {
        container.appletController?.notifyServiceSubscribeHandler(event, params, viewId)
    }

    fun setPageVisible(pageJson: String?, animation: Boolean = true) {
        // The loading indicator is hidden before the page is shown.
        setLoadingPageVisible(false)
        container.onPageVisible(pageJson)
    }

    fun setLoadingPageVisible(visible: Boolean) {
        container.setLoadingVisible(visible)
    }
}
