/*
 * Serves gyroscope and device-motion calls by registering this object with the system
 * SensorManager as the listener. The event name picks the sensor: names containing Gyroscope use
 * TYPE_GYROSCOPE, and the rest use TYPE_ROTATION_VECTOR. onSensorChanged tells the two apart by
 * the event's sensor type and sends raw rates or orientation angles in degrees. onDestroy
 * unregisters the listener from all sensors.
 */
package app.applet.sdk.core.api.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

/** Gyroscope (onGyroscopeChange: x, y, z) and device motion (onDeviceMotionChange: alpha, beta, gamma). */
class SensorApi(private val activity: FinAppHomeActivity) : BaseApi(activity), SensorEventListener {

    /**
     * Read from the activity on each use; nothing is cached.
     */
    private val manager get() = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    override fun apis(): Array<String> =
        arrayOf("startGyroscope", "stopGyroscope", "startDeviceMotionListening", "stopDeviceMotionListening")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        val type = if (event.contains("Gyroscope")) Sensor.TYPE_GYROSCOPE else Sensor.TYPE_ROTATION_VECTOR
        val sensor = manager.getDefaultSensor(type)
        if (event.startsWith("stop")) {
            // Stopping a sensor the device lacks still answers success.
            sensor?.let { manager.unregisterListener(this, it) }
        } else {
            if (sensor == null) return fail(callback, "sensor not available")
            // "game" and "ui" map to their delays; any other or missing interval uses the normal
            // delay.
            val delay = when (param.optString("interval")) {
                "game" -> SensorManager.SENSOR_DELAY_GAME
                "ui" -> SensorManager.SENSOR_DELAY_UI
                else -> SensorManager.SENSOR_DELAY_NORMAL
            }
            manager.registerListener(this, sensor, delay)
        }
        callback.onSuccess(null)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val v = event.values
        if (event.sensor.type == Sensor.TYPE_GYROSCOPE) {
            // Gyroscope values are angular speeds around the device's x, y and z axes, in radians
            // per second.
            send("onGyroscopeChange", JSONObject().put("x", v[0].toDouble()).put("y", v[1].toDouble()).put("z", v[2].toDouble()))
        } else {
            val matrix = FloatArray(9)
            val angles = FloatArray(3)
            // The rotation vector becomes a 3x3 rotation matrix, and from it azimuth, pitch and
            // roll in radians.
            SensorManager.getRotationMatrixFromVector(matrix, v)
            SensorManager.getOrientation(matrix, angles)
            val deg = angles.map { Math.toDegrees(it.toDouble()) }
            // Azimuth comes in as -180..180 degrees and is shifted to 0..360: -90 gives 270, and
            // 45 gives 405 % 360 = 45.
            send("onDeviceMotionChange", JSONObject().put("alpha", (deg[0] + 360) % 360).put("beta", deg[1]).put("gamma", deg[2]))
        }
    }

    private fun send(event: String, data: JSONObject) = activity.subscribeHandler(event, data.toString(), 0, null)

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onDestroy() = manager.unregisterListener(this)
}
