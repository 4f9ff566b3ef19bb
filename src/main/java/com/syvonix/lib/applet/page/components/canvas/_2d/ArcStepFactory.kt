/*
 * Turns an arc command's JSON arguments into a path step that appends an arc to the current path.
 * The values at indexes 3 and 4 are reduced modulo 360, converted from radians to degrees, and
 * turned into a start angle and a sweep whose sign follows the anticlockwise flag. The resulting
 * Arc is what the drawing lambda later reads as params.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class ArcStepFactory(
    private val context: Canvas2DContext
) : (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        // data: x, y, radius, startAngle, endAngle, anticlockwise
        return context.thePath({
            val x = data.optDouble(0).toFloat()
            val y = data.optDouble(1).toFloat()
            val radius = data.optDouble(2).toFloat()

            // The remainder by 360 is taken on the raw value before the degree conversion, so both
            // angles are computed the same way.
            val startAngle = (data.optDouble(3) % 360)
                .let {
                    Math.toDegrees(it).toFloat()
                }
            var sweepAngle = (data.optDouble(4) % 360)
                .let {
                    Math.toDegrees(it).toFloat()
                }
            val anticlockwise = data.optBoolean(5)
            // The sweep is the end angle minus the start angle; a zero sweep skips the adjustment
            // below and stays zero.
            sweepAngle -= startAngle


            // adjust sweepAngle
            if (sweepAngle != 0f) {
                // A nonzero multiple of 360 becomes one full turn, negative when anticlockwise.
                if (sweepAngle % 360 == 0f) {
                    if (anticlockwise) {
                        sweepAngle = -360f
                    } else {
                        sweepAngle = 360f
                    }
                } else {
                    // Anticlockwise sweeps are made negative and clockwise ones positive, e.g.
                    // start 0 and end 90 anticlockwise gives 90 - 360 = -270, while clockwise -90
                    // becomes 270.
                    if (anticlockwise) {
                        sweepAngle = sweepAngle % 360 - 360f
                    } else if (sweepAngle < 0f) {
                        sweepAngle = sweepAngle % 360 + 360f
                    }
                }
            }

            Canvas2DContext.Arc(x, y, radius, startAngle, sweepAngle)
        }) { canvas, paint, path, params ->
            // 绘制两个扇形来绕开 0 的问题
            if (Math.abs(params.sweepDegrees) % 360 == 0f) {
                // For example, a sweep of -360 from 30 becomes two arcs of -180, starting at 30
                // and at -150; a zero sweep also takes this branch and yields two empty arcs.
                val halfSweep = params.sweepDegrees / 2
                path.arcTo(params.rect, params.startDegrees, halfSweep, false)

                path.arcTo(params.rect, params.startDegrees + halfSweep, halfSweep, false)
            } else {
                path.arcTo(params.rect, params.startDegrees, params.sweepDegrees, false)
            }
        }
    }
}
