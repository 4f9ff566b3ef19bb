/*
 * Answers getNetworkType; ConnectionApi also uses the companion function to name the network type
 * in change events.
 */
package com.syvonix.lib.applet.api.sysapi

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

class NetworkApi(activity: Activity) : BaseApi(activity) {

    override fun apis(): Array<String> = arrayOf("getNetworkType")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        callback.onSuccess(JSONObject().put("networkType", networkType(context)))
    }

    companion object {
        /** wifi, 4g (any cellular), ethernet, none. */
        @JvmStatic
        fun networkType(context: Context): String {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // When the active network has no capabilities, as when none is connected, the answer
            // is none.
            val caps = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "none"
            // Wi-Fi is tested first, so a network with both Wi-Fi and cellular reports wifi;
            // cellular of any generation reports 4g, and other transports report unknown.
            return when {
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "4g"
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
                else -> "unknown"
            }
        }
    }
}
