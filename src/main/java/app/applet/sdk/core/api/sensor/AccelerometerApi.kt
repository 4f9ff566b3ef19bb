/*
 * Starts and stops accelerometer updates through a lazily built AccelerometerListener whose
 * callback forwards each x, y, z reading to the service. start and stop also set the listener's
 * enabled flag, while the lifecycle methods call only stop, resume and release and leave that flag
 * as the last start or stop set it.
 */
package app.applet.sdk.core.api.sensor

import app.api.sensor.AccelerometerListener
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

/** Accelerometer readings, in g, sent to the service as onAccelerometerChange. */
class AccelerometerApi(private val activity: FinAppHomeActivity, appContext: FinAppContext) : BaseApi(activity) {

    /**
     * Built on first use, which may be a lifecycle call such as onPause rather than a start.
     */
    private val sensor by lazy {
        AccelerometerListener(activity).apply {
            setListener(object : AccelerometerListener.OnAccelerationListener {
                override fun onAcceleration(xg: Float, yg: Float, zg: Float) {
                    val data = JSONObject().put("x", xg.toDouble()).put("y", yg.toDouble()).put("z", zg.toDouble())
                    activity.subscribeHandler("onAccelerometerChange", data.toString(), 0, null)
                }
            })
        }
    }

    override fun apis(): Array<String> = arrayOf("startAccelerometer", "stopAccelerometer")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        if (event == "stopAccelerometer") {
            sensor.setEnabled(false)
            sensor.stop()
        } else {
            // An unavailable sensor fails before the enabled flag is set.
            if (!sensor.isSensorAvailable()) return fail(callback, "accelerometer not available")
            sensor.setEnabled(true)
            // A missing interval is sent to start as "normal".
            sensor.start(param.optString("interval", "normal"))
        }
        // Both start and stop answer with no data.
        callback.onSuccess(null)
    }

    override fun onResume() = sensor.resume()

    override fun onPause() = sensor.stop()

    override fun onDestroy() = sensor.release()
}
