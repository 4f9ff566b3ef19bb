/*
 * Builds a DrawStep that sets the paint's stroke width from the first argument.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext.CreateExtraAction
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class PaintFactoryMap2Entry3(private val factoryMap: PaintFactoryMap) : Function2<String, JSONArray, DrawStep> {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        // optDouble gives NaN for a missing or non-numeric first argument. toFloat keeps it NaN,
        // and it goes to setStrokeWidth unchecked.
        return CreateExtraAction.builder { data.optDouble(0).toFloat() }
            .onDraw { _, paint, f -> paint.setStrokeWidth(f) }
            .createStep(factoryMap.context)
    }
}
