/*
 * Starts and stops compass updates through a lazily built OrientationSensorListener whose callback
 * forwards each heading and its accuracy text to the service. start and stop also set the enabled
 * flag, while the lifecycle methods call only stop, resume and release and leave that flag as the
 * last start or stop set it.
 */
package app.applet.sdk.core.api.sensor

import app.api.sensor.OrientationSensorListener
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

/** Compass heading (0..360) sent to the service as onCompassChange. */
class CompassApi(private val activity: FinAppHomeActivity) : BaseApi(activity) {

    /**
     * Built on first use, which may be a lifecycle call rather than startCompass.
     */
    private val sensor by lazy {
        OrientationSensorListener(activity).apply {
            setListener(object : OrientationSensorListener.OrientationListener {
                override fun onOrientationChanged(angle: Double, accuracy: String) {
                    val data = JSONObject().put("direction", angle).put("accuracy", accuracy)
                    activity.subscribeHandler("onCompassChange", data.toString(), 0, null)
                }
            })
        }
    }

    override fun apis(): Array<String> = arrayOf("startCompass", "stopCompass")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        if (event == "stopCompass") {
            sensor.setEnabled(false)
            sensor.stop()
        } else {
            // An unavailable sensor fails before anything is enabled.
            if (!sensor.isSensorAvailable()) return fail(callback, "compass not available")
            sensor.setEnabled(true)
            // Unlike the accelerometer, no interval is read from the params.
            sensor.start()
        }
        // Both start and stop answer with no data.
        callback.onSuccess(null)
    }

    override fun onResume() = sensor.resume()

    override fun onPause() = sensor.stop()

    override fun onDestroy() = sensor.release()
}
