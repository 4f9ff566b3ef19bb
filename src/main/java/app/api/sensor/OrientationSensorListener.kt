/*
 * Combines accelerometer and magnetometer readings into a compass heading in degrees and reports
 * it, with the last accuracy label, to one OrientationListener. Both sensors are registered
 * together at the normal delay. stop, resume and release follow the same registration pattern as
 * the accelerometer wrapper. Events are handled only while enabled.
 */
package app.api.sensor

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import org.json.JSONException

internal class OrientationSensorListener(private val activity: Activity) : SensorEventListener {

    interface OrientationListener {
        @Throws(JSONException::class)
        fun onOrientationChanged(angle: Double, accuracy: String)
    }

    private var sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    /**
     * These hold the latest reading of each sensor and start as zeros until that sensor's first
     * event arrives.
     */
    private var accelerometerValues = FloatArray(3)
    private var magnetometerValues = FloatArray(3)
    private var enabled = false
    private var stopped = false
    private var listener: OrientationListener? = null
    /**
     * Stays empty until onAccuracyChanged first fires.
     */
    private var accuracy = ""

    fun isSensorAvailable() = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null &&
            sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null

    fun stop() {
        sensorManager?.unregisterListener(this)
        stopped = true
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setListener(listener: OrientationListener) {
        this.listener = listener
    }

    fun start() = register()

    fun resume() {
        if (stopped) {
            register()
        }
    }

    fun release() {
        stop()
        listener = null
    }

    private fun register() {
        sensorManager?.unregisterListener(this)
        sensorManager?.registerListener(this, sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)
        sensorManager?.registerListener(this, sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL)
        stopped = false
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (enabled.not()) {
            return
        }
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            // The values are copied because the framework may reuse the SensorEvent array after
            // this call.
            accelerometerValues = event.values.clone()
        } else if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            magnetometerValues = event.values.clone()
        }
        val values = FloatArray(3)
        val r = FloatArray(9)
        // getRotationMatrix returns false when no valid rotation can be derived, for example in
        // free fall, and nothing is reported then.
        if (SensorManager.getRotationMatrix(r, null, accelerometerValues, magnetometerValues).not()) {
            return
        }
        SensorManager.getOrientation(r, values)

        // The azimuth in values[0] lies between -π and π. Shifting negative values by 2π maps it
        // to 0 to 2π, so -π/2 becomes 3π/2, which is 270 degrees.
        val rad = normalizeAngle(values[0].toDouble())
        listener?.onOrientationChanged(Math.toDegrees(rad), accuracy)
    }

    private fun normalizeAngle(rad: Double): Double {
        return if (rad < 0) {
            rad + 2 * Math.PI
        } else {
            rad
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // Any code not listed maps to "unknow".
        this.accuracy = when (accuracy) {
            SensorManager.SENSOR_STATUS_ACCURACY_HIGH -> "high"
            SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM -> "medium"
            SensorManager.SENSOR_STATUS_ACCURACY_LOW -> "low"
            SensorManager.SENSOR_STATUS_NO_CONTACT -> "no-contact"
            SensorManager.SENSOR_STATUS_UNRELIABLE -> "unreliable"
            else -> "unknow"
        }
    }
}
