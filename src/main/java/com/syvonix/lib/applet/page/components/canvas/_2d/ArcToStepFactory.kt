/*
 * Builds a path step from JSON arguments that adds a tangent arc with the given radius through the
 * two points at indexes 0 to 3.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class ArcToStepFactory(
    private val context: Canvas2DContext
) : (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        // Missing or non-numeric entries come from optDouble as NaN and pass through to the path
        // unchecked.
        return context.thePath({
            val x1 = data.optDouble(0).toFloat()
            val y1 = data.optDouble(1).toFloat()
            val x2 = data.optDouble(2).toFloat()
            val y2 = data.optDouble(3).toFloat()
            val r = data.optDouble(4).toFloat()
            Canvas2DContext.ArcTo(x1, y1, x2, y2, r)
        }) { canvas, paint, path, params ->
            path.arcTo(
                params.x1,
                params.y1,
                params.x2,
                params.y2, params.radius
            )
        }
    }
}
