/*
 * Registers one default-network callback when the applet first listens, and unregisters it on
 * offNetworkStatusChange or onDestroy; the listening flag keeps those calls paired. Each available
 * or lost network posts a report that reads the current network type and passes it to the applet
 * controller. Anything but none counts as connected.
 */
package com.syvonix.lib.applet.api.network

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.api.core.AppEnvironment
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.sysapi.NetworkApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

/**
 * onNetworkStatusChange: once the service listens, each change of the device's network reaches
 * it through the controller as {isConnected, networkType}.
 */
class ConnectionApi(private val activity: Activity, env: AppEnvironment) : BaseApi(activity) {

    /**
     * A getter, so the system service is looked up on each use.
     */
    private val manager get() = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private var listening = false

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = report()

        override fun onLost(network: Network) = report()
    }

    private fun report() {
        HANDLER.post {
            // The type is read when the posted task runs, not taken from the Network passed to the
            // callback.
            val type = NetworkApi.networkType(activity)
            (activity as FinAppHomeActivity).finAppletContainer.appletController?.onNetworkStatusChange(type != "none", type)
        }
    }

    override fun apis(): Array<String> = arrayOf("onNetworkStatusChange", "offNetworkStatusChange")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // Registering the same callback twice throws, so a repeated onNetworkStatusChange does
        // nothing.
        if (event == "onNetworkStatusChange" && !listening) {
            manager.registerDefaultNetworkCallback(networkCallback)
            listening = true
        } else if (event == "offNetworkStatusChange") {
            onDestroy()
        }
        callback.onSuccess(null)
    }

    override fun onDestroy() {
        if (listening) manager.unregisterNetworkCallback(networkCallback)
        listening = false
    }
}
