package com.syvonix.lib.applet.main

import org.json.JSONObject

/**
 * The applet's update manager as its service sees it: once the service has asked (launch
 * called), it is told whether a newer version was found and whether it is ready, as the start
 * reports them.
 */
class AppletUpdateManager(private val activity: FinAppHomeActivity) {

    private var launched = false
    private val pending = mutableListOf<Pair<String, String>>()

    private fun send(event: String, params: String) {
        if (!launched) {
            pending += event to params
            return
        }
        activity.finAppletContainer.appletController?.notifyServiceSubscribeHandler(event, params, 0)
    }

    fun onGetAppletInfoResult(isUpdate: Boolean, success: Boolean) =
        send("onCheckForUpdate", JSONObject().put("hasUpdate", isUpdate && success).toString())

    fun onDownloadServiceResult(isUpdate: Boolean, success: Boolean) {
        if (isUpdate) send(if (success) "onUpdateReady" else "onUpdateFailed", "{}")
    }

    fun onLaunchCalled() {
        launched = true
        pending.toList().forEach { send(it.first, it.second) }
        pending.clear()
    }
}
