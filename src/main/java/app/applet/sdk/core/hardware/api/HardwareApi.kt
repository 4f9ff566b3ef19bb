/*
 * Keeps a started flag that startWifi and stopWifi set, and reads the connected network only while
 * that flag is set. getConnectedWifi also needs Wi-Fi to be enabled and connection info to be
 * present, and answers {wifi: {SSID, BSSID, signalStrength, frequency}}.
 */
package app.applet.sdk.core.hardware.api

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.wifi.WifiManager
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import org.json.JSONObject

/** Wi-Fi: startWifi / stopWifi open and close the module, getConnectedWifi reads the current network. */
class HardwareApi(private val activity: Activity, appContext: FinAppContext) : BaseApi(activity) {

    /**
     * Lives only as long as this object; it is not shared with the system Wi-Fi state.
     */
    private var started = false

    override fun apis(): Array<String> = arrayOf("startWifi", "stopWifi", "getConnectedWifi")

    @SuppressLint("MissingPermission")
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // The WifiManager is taken from the application context.
        val wifi = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        when (event) {
            "startWifi" -> started = true
            "stopWifi" -> started = false
            else -> {
                // getConnectedWifi before startWifi, or after stopWifi, fails with "not init".
                if (!started) return fail(callback, "not init")
                if (!wifi.isWifiEnabled) return fail(callback, "wifi is disabled")
                val info = wifi.connectionInfo ?: return fail(callback, "wifi is not connected")
                // Android reports an SSID wrapped in quotes, and removeSurrounding strips them, so
                // "\"Home\"" gives Home; an SSID without quotes stays unchanged.
                val data = JSONObject().put("SSID", info.ssid.removeSurrounding("\"")).put("BSSID", info.bssid)
                    .put("signalStrength", WifiManager.calculateSignalLevel(info.rssi, 100)).put("frequency", info.frequency)
                return callback.onSuccess(JSONObject().put("wifi", data))
            }
        }
        // startWifi and stopWifi answer with no data.
        callback.onSuccess(null)
    }
}
