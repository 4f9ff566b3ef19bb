/*
 * Wraps the device accelerometer and passes each reading to one OnAccelerationListener after
 * dividing it by ten. start chooses a delay from an interval name and registers the listener. stop
 * unregisters it and marks it stopped, so resume registers again only after a stop. release also
 * drops the listener. Readings are delivered only while setEnabled(true) is in effect, whatever
 * the registration state.
 */
package app.api.sensor

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

internal class AccelerometerListener(private val activity: Activity) : SensorEventListener {

    interface OnAccelerationListener {
        fun onAcceleration(xg: Float, yg: Float, zg: Float)
    }

    /**
     * May be null, in which case every sensor call is skipped and isSensorAvailable reports false.
     */
    private var sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    private var sensorDelay = SensorManager.SENSOR_DELAY_NORMAL
    private var enabled = false
    private var stopped = false
    private var listener: OnAccelerationListener? = null

    fun start(interval: String) {
        setDelay(interval)
        register()
    }

    fun isSensorAvailable() = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null

    fun stop() {
        sensorManager?.unregisterListener(this)
        stopped = true
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setListener(listener: OnAccelerationListener) {
        this.listener = listener
    }

    private fun setDelay(interval: String) {
        // An unknown interval name falls back to the normal delay.
        sensorDelay = when (interval) {
            "game" -> SensorManager.SENSOR_DELAY_GAME
            "ui" -> SensorManager.SENSOR_DELAY_UI
            "normal" -> SensorManager.SENSOR_DELAY_NORMAL
            else -> SensorManager.SENSOR_DELAY_NORMAL
        }
    }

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
        // Unregistering first prevents a second registration when start is called again.
        sensorManager?.unregisterListener(this)
        sensorManager?.registerListener(this, sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), sensorDelay)
        stopped = false
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (enabled.not()) {
            return
        }
        // A reading of 9.8 m/s² becomes 0.98, close to 1 g. A missing axis value counts as 0.
        val xg = (event.values?.getOrNull(0) ?: 0F) / 10F
        val yg = (event.values?.getOrNull(1) ?: 0F) / 10F
        val zg = (event.values?.getOrNull(2) ?: 0F) / 10F
        listener?.onAcceleration(xg, yg, zg)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }
}
