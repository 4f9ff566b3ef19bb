/*
 * Reduces raw orientation readings to three rotation steps and calls onRotationChanged only when
 * the step changes. The last step is seeded from the activity's screen orientation at
 * construction.
 */
package app.video.events

import android.app.Activity
import android.content.Context
import android.view.OrientationEventListener
import app.base.ext.screenOrientationDegrees

abstract class OrientationListener(context: Context) : OrientationEventListener(context) {

    /**
     * Stays -1 when the context is not an Activity, so the first known reading always fires a
     * callback.
     */
    var lastRotation = -1

    init {
        initOrientation(context)
    }

    fun initOrientation(context: Context) {
        (context as? Activity)?.let {
            lastRotation = toRotationStep(it.screenOrientationDegrees())
        }
    }

    // Maps an orientation in degrees to 0 (portrait), 90 or -90 (landscape).
    fun toRotationStep(orientation: Int): Int {
        return when {
            orientation in 0..45 || orientation >= 315 -> 0
            // Reached only for 180..314, because 315 is taken above. For example, 200 gives 90,
            // while 100 falls through to -90.
            orientation in 180..315 -> 90
            else -> -90
        }
    }

    abstract fun onRotationChanged(rotation: Int)

    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN) {
            return
        }

        val rotation = toRotationStep(orientation)

        if (lastRotation != rotation) {
            onRotationChanged(rotation)
            lastRotation = rotation
        }
    }
}
