/*
 * Declares calls made in the main process by method name, with optional string params and a
 * FinCallback for the string result, and the handler that serves them.
 */
package com.syvonix.lib.applet.sdk.api

import com.syvonix.lib.applet.interfaces.FinCallback

interface IAppletProcessApiManager {

    fun setMainProcessCallHandler(handler: MainProcessCallHandler?)

    fun callInMainProcess(method: String, params: String?, callback: FinCallback<String>?)

    interface MainProcessCallHandler {
        fun onMainProcessCall(method: String, params: String?, callback: FinCallback<String>?)
    }
}
