/*
 * Builds a draw step that sets the paint's stroke join from the first JSON argument, a
 * canvas-style lineJoin name.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Paint
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class Canvas2DContextPaintFactoryMap211(
        private val parent: Canvas2DContext
) : (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction
                .builder {
                    return@builder data.optString(0)
                }
                .onDraw { _, paint, lineJoin ->
                    if (lineJoin in Canvas2DContext.LINE_JOINS) {
                        paint.strokeJoin = Paint.Join.valueOf(lineJoin.uppercase())
                    }
                }
                .createStep(parent)
    }
}
