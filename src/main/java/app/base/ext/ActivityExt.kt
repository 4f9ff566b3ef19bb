package app.base.ext

import android.app.Activity

/**
 * How far the device is turned clockwise for the screen's current rotation, in the degrees an
 * orientation sensor reports (a screen turned to landscape, rotation 90, is the device at 270).
 */
@Suppress("DEPRECATION")
fun Activity.screenOrientationDegrees(): Int = (360 - windowManager.defaultDisplay.rotation * 90) % 360
