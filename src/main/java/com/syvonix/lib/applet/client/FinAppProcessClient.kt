/*
 * Holds the applet process's side of its link to the main process. Outgoing calls go through
 * appletProcessApiManager.callInMainProcess, which needs appServer set and tags each request with
 * currentAppId. Incoming calls arrive at onMainProcessCall, which needs a handler registered
 * through setMainProcessCallHandler first. Both directions translate between FinCallback and the
 * AIDL AppCallback.
 */
package com.syvonix.lib.applet.client

import android.app.Activity
import android.os.RemoteException
import app.aidl.AppCallback
import app.aidl.AppServer
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.interfaces.IApi
import com.syvonix.lib.applet.sdk.api.IAppletProcessApiManager
import com.syvonix.lib.applet.sdk.api.IAppletProcessHandler

object FinAppProcessClient {

    var callback: Callback? = null

    var appletOpenCallback: AppletOpenCallback? = null

    /**
     * The main-process server bound by the running applet activity, with that applet's id.
     */
    var appServer: AppServer? = null
    var currentAppId: String? = null
    var appletProcessHandler: IAppletProcessHandler? = null

    val appletProcessApiManager: IAppletProcessApiManager = object : IAppletProcessApiManager {

        override fun setMainProcessCallHandler(handler: IAppletProcessApiManager.MainProcessCallHandler?) {
            mainProcessCallHandler = handler
        }

        override fun callInMainProcess(method: String, params: String?, callback: FinCallback<String>?) {
            // Copied into a local because a mutable property cannot be smart-cast after a null
            // check; the call then uses the server seen at the check.
            val server = appServer
            if (server == null) {
                callback?.onError(-1, "main process is not connected")
                return
            }
            server.requestAppData(currentAppId, method, params, null, null, false, false, object : AppCallback.Stub() {
                override fun onSuccess(result: String?) {
                    callback?.onSuccess(result)
                }

                override fun onError(code: Int, message: String?) {
                    callback?.onError(code, message)
                }
            })
        }
    }

    /**
     * The setter is private to this object, so only setMainProcessCallHandler on the manager above
     * changes it; passing null removes the handler.
     */
    var mainProcessCallHandler: IAppletProcessApiManager.MainProcessCallHandler? = null
        private set

    /**
     * Runs a call the main process sent into this applet process.
     */
    fun onMainProcessCall(method: String, params: String?, reply: AppCallback?) {
        val handler = mainProcessCallHandler
        if (handler == null) {
            // With no handler the caller still gets an answer, code -1 naming the method, rather
            // than waiting for one.
            reply?.onError(-1, "no handler for $method")
            return
        }
        handler.onMainProcessCall(method, params, object : FinCallback<String> {
            override fun onSuccess(result: String?) {
                // A RemoteException means the calling side's binder is gone; it is printed and
                // dropped so that it does not propagate into the handler's code.
                try {
                    reply?.onSuccess(result)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }

            override fun onError(code: Int, error: String?) {
                try {
                    reply?.onError(code, error)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }

            // Progress reports from the handler are dropped; only success and error reach the
            // caller.
            override fun onProgress(status: Int, info: String?) {}
        })
    }

    interface Callback {
        fun getRegisterExtensionApis(activity: Activity): List<IApi>
        fun getRegisterExtensionWebApis(activity: Activity): List<IApi>?
    }

    interface AppletOpenCallback {
        fun onAppletOpen(activity: Activity, appId: String?, info: FinAppInfo)
    }
}
