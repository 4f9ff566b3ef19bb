/*
 * Holds at most one location client per instance and ties its lifecycle to the activity's
 * location-usage tracking under one usageId. Each start method first destroys any existing client,
 * then builds a new one through LocationClientFactory with a wrapping callback, stores it and
 * starts it. Pause, resume and destroy act only while a client is held, and the background path
 * also drives FinAppLocationForegroundService.
 */
package app.location

import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.sdk.location.CoordType
import com.syvonix.lib.applet.sdk.location.FinAppLocationForegroundService
import com.syvonix.lib.applet.sdk.location.ILocationClient
import com.syvonix.lib.applet.sdk.location.LocationCallback
import com.syvonix.lib.applet.sdk.location.model.Location

class LocationController {
    /**
     * Taken once from this controller's identity hash, so its notifyUsingLocation and cancelUsing
     * calls always match up.
     */
    private val usageId: Int = hashCode()

    private var locationClient: ILocationClient? = null

    private var backgroundEnabled: Boolean = false

    fun releaseLocation(activity: FinAppHomeActivity) {
        destroyLocationClient(activity)
    }

    fun stopLocationUpdate(activity: FinAppHomeActivity, callback: ICallback) {
        // Fails when no client is held, for example on a second stop after a successful one.
        if (locationClient == null) {
            callback.fail("location update not enabled")
            return
        }
        destroyLocationClient(activity)
        callback.onSuccess(null)
    }


    fun pauseLocation(activity: FinAppHomeActivity) {
        this.locationClient?.let {
            it.pause()
            activity.cancelUsing(usageId)
        }
    }

    fun resumeLocation(activity: FinAppHomeActivity) {
        this.locationClient?.let {
            // resume's result decides whether usage is re-announced. A started client that allows
            // background also restarts the foreground service and announces usage again.
            if (it.resume()) {
                activity.notifyUsingLocation(usageId)
            }
            if (it.allowBackground && it.isStarted) {
                activity.notifyUsingLocation(usageId)
                FinAppLocationForegroundService.start(activity)
            }
        }
    }

    fun getBackgroundEnabled(): Boolean {
        return backgroundEnabled
    }


    fun destroyLocationClient(activity: FinAppHomeActivity) {
        // The flag is cleared even when no client is held. The foreground service is stopped only
        // for a client that allows background.
        backgroundEnabled = false
        this.locationClient?.let {
            it.destroy()
            activity.cancelUsing(usageId)
            if (it.allowBackground) {
                FinAppLocationForegroundService.stop(activity)
            }
        }
        this.locationClient = null
    }

    fun startLocation(
        locationClientFrom: String,
        activity: FinAppHomeActivity,
        coordType: CoordType,
        callback: LocationCallback
    ) {
        // Replacing any previous client first keeps one client and one usage registration per
        // controller.
        destroyLocationClient(activity)
        // Reports usage to the activity only once location actually starts; failures and results
        // pass straight through.
        val finALocationCallback = object : LocationCallback {
            override fun onStartLocation() {
                activity.notifyUsingLocation(usageId)
                callback.onStartLocation()
            }

            override fun onFailure(msg: String?) {
                callback.onFailure(msg)
            }

            override fun onLocationResult(location: Location) {
                callback.onLocationResult(location)
            }
        }
        // Any value other than mapSdk selects the modules LocationClient. Both are built with
        // cacheWifi and isBackground false and autoStart true.
        val locationClientTemp = when (locationClientFrom) {
            "mapSdk" -> LocationClientFactory.newMapLocationClient(
                activity,
                false,
                false,
                true,
                coordType,
                finALocationCallback
            )
            else -> LocationClientFactory.newLocationClient(
                activity,
                false,
                false,
                true,
                coordType,
                finALocationCallback
            )
        }
        this.locationClient = locationClientTemp
        locationClientTemp.startLocation()
    }


    fun startBackgroundLocation(
        locationClientFrom: String,
        activity: FinAppHomeActivity,
        coordType: CoordType,
        callback: LocationCallback
    ) {
        destroyLocationClient(activity)
        // Set after the destroy above, which clears it, so getBackgroundEnabled stays true until
        // the next destroy.
        backgroundEnabled = true
        val finALocationCallback = object : LocationCallback {
            override fun onStartLocation() {
                activity.notifyUsingLocation(usageId)
                callback.onStartLocation()
                // Only this background path starts the foreground service, and only once location
                // has begun.
                FinAppLocationForegroundService.start(activity)
            }

            override fun onFailure(msg: String?) {
                callback.onFailure(msg)
            }

            override fun onLocationResult(location: Location) {
                callback.onLocationResult(location)
            }
        }
        val locationClientTemp = when(locationClientFrom) {
            "mapSdk" -> LocationClientFactory.newMapLocationClient(
                activity,
                false,
                true,
                true,
                coordType,
                finALocationCallback
            )
            else -> LocationClientFactory.newLocationClient(
                activity,
                false,
                true,
                true,
                coordType,
                finALocationCallback
            )
        }

        this.locationClient = locationClientTemp
        locationClientTemp.startLocation()
    }
}
