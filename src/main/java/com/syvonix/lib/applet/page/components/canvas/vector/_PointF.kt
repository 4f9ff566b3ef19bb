/*
 * Adds the Euclidean distance between two points, computed in double precision and returned as a
 * Float.
 */
package com.syvonix.lib.applet.page.components.canvas.vector

import android.graphics.PointF
import kotlin.math.pow
import kotlin.math.sqrt

fun PointF.lengthTo(p: PointF): Float {
    return sqrt(
        (x - p.x).toDouble().pow(2.0) + (y - p.y).toDouble().pow(2.0)
    ).toFloat()
}
