/*
 * Reads two control points and an end point from JSON, in that order, and builds a path step that
 * appends a cubic Bézier curve from the path's current point.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class BezierCurveToStepFactory(
    val context: Canvas2DContext
) : (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        // Each argument is narrowed from double to float, so very large inputs may lose precision
        // or become infinite.
        return context.thePath({
            val cp1x = data.optDouble(0).toFloat()
            val cp1y = data.optDouble(1).toFloat()
            val cp2x = data.optDouble(2).toFloat()
            val cp2y = data.optDouble(3).toFloat()
            val x = data.optDouble(4).toFloat()
            val y = data.optDouble(5).toFloat()
            Canvas2DContext.BezierCurveTo(cp1x, cp1y, cp2x, cp2y, x, y)
        }) { canvas, paint, path, params ->
            path.cubicTo(params.cp1x, params.cp1y, params.cp2x, params.cp2y, params.x, params.y)
        }
    }
}
