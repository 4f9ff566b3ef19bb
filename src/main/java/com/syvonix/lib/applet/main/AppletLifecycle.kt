/*
 * Logs the service's start and ready events with their params and passes each on to the listener
 * given with it; each AppletLifecycle creates one ServiceCallbacks, which getServiceCallbacks
 * returns.
 */
package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.modules.log.FLog

/**
 * Hands the service's start and ready events to the applet's controller.
 */
class AppletLifecycle {

    private val serviceCallbacks = ServiceCallbacks()

    fun getServiceCallbacks(): ServiceCallbacks = serviceCallbacks

    class ServiceCallbacks {
        /**
         * The params are only logged, because the listener's callbacks take no arguments, so null
         * params are fine.
         */
        fun onServiceStart(listener: OnEventListener, params: String?) {
            FLog.d("AppletLifecycle", "service start $params")
            listener.onServiceStart()
        }

        fun onServiceReady(listener: OnEventListener, params: String?) {
            FLog.d("AppletLifecycle", "service ready $params")
            listener.onServiceReady()
        }
    }
}
