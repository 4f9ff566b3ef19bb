/*
 * Builds a draw step that sets the paint's stroke miter limit from the first JSON argument.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class Canvas2DContextPaintFactoryMap212(
        private val parent: Canvas2DContext
) : (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction
                .builder {
                    // optDouble returns NaN when the argument is missing or not a number, and that
                    // NaN reaches strokeMiter unchanged.
                    return@builder data.optDouble(0).toFloat()
                }
                .onDraw { _, paint, m ->
                    paint.strokeMiter = m
                }
                .createStep(parent)
    }
}
