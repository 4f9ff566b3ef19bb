/*
 * Maps the four location events onto one LocationController, with a new LocationCallback per call.
 * getLocation answers with the first fix and then destroys the client. The start events answer as
 * soon as locating starts and push each later fix to the page. The activity's pause, resume and
 * destroy are passed to the controller, so updates pause in the background unless background
 * location is on.
 */
package app.api.sensor

import app.location.LocationClientFactory
import app.location.LocationController
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.sdk.location.CoordType
import com.syvonix.lib.applet.sdk.location.LocationCallback
import com.syvonix.lib.applet.sdk.location.model.Location
import org.json.JSONObject

/**
 * Location through the host's location plug-in (the map SDK's when it is there): one fix for
 * getLocation, or updates sent as onLocationChange.
 */
class LocationApi(private val activity: FinAppHomeActivity) : BaseApi(activity) {

    private val controller = LocationController()

    override fun apis(): Array<String> =
        arrayOf("getLocation", "startLocationUpdate", "startLocationUpdateBackground", "stopLocationUpdate")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // Handled before the plug-in check, so stopping works even when no location plug-in is
        // present.
        if (event == "stopLocationUpdate") return controller.stopLocationUpdate(activity, callback)
        val from = when {
            // The map SDK's implementation wins when both are present; the chosen name is passed
            // on to the controller.
            LocationClientFactory.isLocationSdkImplemented() -> "mapSdk"
            LocationClientFactory.isLocationClientAvailable() -> "client"
            else -> return fail(callback, "location sdk not integrated")
        }
        val once = event == "getLocation"
        val listener = object : LocationCallback {
            override fun onStartLocation() {
                // Start events are answered here with no location; getLocation waits for its fix
                // instead.
                if (!once) callback.onSuccess(null)
            }

            override fun onFailure(msg: String?) = fail(callback, msg ?: "location failed")

            override fun onLocationResult(location: Location) {
                if (once) {
                    controller.destroyLocationClient(activity)
                    callback.onSuccess(location.toJson())
                } else {
                    activity.subscribeHandler("onLocationChange", location.toJson().toString(), 0, null)
                }
            }
        }
        val type = CoordType.of(param.optString("type"))
        if (event == "startLocationUpdateBackground") {
            controller.startBackgroundLocation(from, activity, type, listener)
        } else {
            controller.startLocation(from, activity, type, listener)
        }
    }

    override fun onPause() {
        if (!controller.getBackgroundEnabled()) controller.pauseLocation(activity)
    }

    override fun onResume() = controller.resumeLocation(activity)

    override fun onDestroy() = controller.releaseLocation(activity)
}
