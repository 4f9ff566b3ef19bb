/*
 * Builds a draw step that puts a dash pattern on the paint from JSON arguments: an array of dash
 * and gap lengths, then a phase offset.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.DashPathEffect
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class Canvas2DContextPaintFactoryMap210(
        private val parent: Canvas2DContext
) : (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction
                .builder {
                    // getJSONArray throws a JSONException when the first argument is absent or is
                    // not an array.
                    val intervals = data.getJSONArray(0)
                    // One float per entry, so [[5,3],2] gives intervals {5f, 3f}; optDouble yields
                    // NaN for a missing or non-numeric entry.
                    val floatInterval = FloatArray(intervals.length()) {
                        intervals.optDouble(it).toFloat()
                    }
                    // With [[5,3],2] the phase is 2f; a missing phase becomes NaN.
                    val phase =  data.optDouble(1).toFloat()
                    DashPathEffect(floatInterval, phase)
                }
                .onDraw { _, paint, pathEffect ->
                    paint.pathEffect = pathEffect
                }
                .createStep(parent)
    }
}
