/*
 * Builds a path step from JSON arguments that appends a quadratic curve through one control point,
 * at indexes 0 and 1, to an end point.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class QuadraticCurveToStepFactory(
    val context: Canvas2DContext
) : (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        // Arguments are read by position: control x, control y, end x, end y.
        return context.thePath({
            val cpx = data.optDouble(0).toFloat()
            val cpy = data.optDouble(1).toFloat()
            val x = data.optDouble(2).toFloat()
            val y = data.optDouble(3).toFloat()
            Canvas2DContext.QuadraticCurveTo(cpx, cpy, x, y)
        }) { canvas, paint, path, params ->
            path.quadTo(params.cpx, params.cpy, params.x, params.y)
        }
    }
}
