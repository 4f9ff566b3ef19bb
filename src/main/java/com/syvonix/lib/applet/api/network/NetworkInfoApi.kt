/*
 * Walks the device's network interfaces and keeps those that are up and not loopback. It answers
 * with the first IPv4 address found and its netmask.
 */
package com.syvonix.lib.applet.api.network

import android.app.Activity
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import org.json.JSONObject
import java.net.Inet4Address
import java.net.NetworkInterface

/** getLocalIPAddress: the device's IPv4 address on its local network. */
class NetworkInfoApi(activity: Activity, appContext: FinAppContext) : BaseApi(activity) {

    override fun apis(): Array<String> = arrayOf("getLocalIPAddress")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // The first match in interface order wins; with no IPv4 address on any active interface
        // the call fails.
        val ifAddress = NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.interfaceAddresses }
            .firstOrNull { it.address is Inet4Address }
            ?: return fail(callback, "no local ip address")
        val address = ifAddress.address
        callback.onSuccess(JSONObject().put("localip", address.hostAddress).put("netmask", prefixToMask(ifAddress.networkPrefixLength.toInt())))
    }

    private fun prefixToMask(prefix: Int): String {
        val mask = (0xFFFFFFFFL shl (32 - prefix)) and 0xFFFFFFFFL
        return "${(mask shr 24) and 0xFFL}.${(mask shr 16) and 0xFFL}.${(mask shr 8) and 0xFFL}.${mask and 0xFFL}"
    }
}
