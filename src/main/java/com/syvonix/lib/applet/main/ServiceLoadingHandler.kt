package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.engine.AppServiceView

/**
 * Loads the applet's service when the service asks to be loaded, unless it is ready already.
 */
class ServiceLoadingHandler(private val activity: FinAppHomeActivity) {
    fun onServiceLoading(appService: AppServiceView) {
        if (!appService.isServiceReady) appService.loadService(activity.finAppletContainer.finAppInfo.startParams)
    }
}
