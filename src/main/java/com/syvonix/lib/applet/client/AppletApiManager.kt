/*
 * Starts applets in their own activity and passes control calls on to FinAppAIDLService.
 * startApplet needs FinAppClient.init to have run, since it reads the shared config. It records
 * the callback with FinAppAIDLService under the applet's id before the activity starts. It then
 * passes the config as JSON and the applet info as a parcelable extra.
 */
package com.syvonix.lib.applet.client

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.ipc.FinAppAIDLService
import com.google.gson.Gson
import com.syvonix.lib.applet.sdk.api.IAppletLifecycleCallback
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest

class AppletApiManager internal constructor() {

    var appletLifecycleCallback: IAppletLifecycleCallback? = null

    var appletProcessCallHandler: AppletProcessCallHandler? = null

    fun startApplet(context: Context, appId: String, callback: FinCallback<String>?) {
        startApplet(context, IFinAppletRequest.fromAppId(appId), callback)
    }

    @JvmOverloads
    fun startApplet(context: Context, request: IFinAppletRequest, callback: FinCallback<String>? = null) {
        val config = FinAppClient.finAppConfig
        // Without a config the callback gets code -1 and no activity starts; with a null callback
        // the failure goes unreported.
        if (config == null) {
            callback?.onError(-1, "FinAppClient is not initialized")
            return
        }
        val info = request.toFinAppInfo()
        // The key is the app id, else the code id, else an empty string when both are null.
        FinAppAIDLService.pendingStart(info.appId ?: info.codeId.orEmpty(), callback)
        val intent = Intent().setClassName(context, APPLET_ACTIVITY)
            .putExtra("finAppConfig", Gson().toJson(config))
            .putExtra("finAppInfo", info)
            .putExtra("isSingleProcess", config.isBindAppletWithMainProcess)
        // A context that is not an activity has no task of its own, so Android needs
        // FLAG_ACTIVITY_NEW_TASK to start the activity in a new one.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun getCurrentAppletId(): String? = FinAppAIDLService.currentAppId

    fun closeApplets() = FinAppAIDLService.closeAll(false)

    fun finishAllRunningApplets() = FinAppAIDLService.closeAll(true)

    fun moveTaskToFront(appId: String) = FinAppAIDLService.moveTaskToFront(appId)

    fun callInAppletProcess(appletId: String, method: String, params: String?, callback: FinCallback<String>?) {
        FinAppAIDLService.callInApplet(appletId, method, params, callback)
    }

    companion object {
        const val APPLET_ACTIVITY = "com.syvonix.lib.applet.main.FinAppHomeActivity"
    }

    fun interface AppletProcessCallHandler {
        fun onAppletProcessCall(method: String, params: String?, callback: FinCallback<String>?)
    }
}
