/*
 * Builds a DrawStep from the call's JSON arguments: Canvas2DContextPaintFactoryMap2141 wraps the
 * whole data array to supply the step's value, and Canvas2DContextPaintFactoryMap2142 is the draw
 * callback.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext.CreateExtraAction
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class PaintFactoryMap2Entry14(private val factoryMap: PaintFactoryMap) : Function2<String, JSONArray, DrawStep> {

    /**
     * The method name is not used here; only data reaches the value builder.
     */
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return CreateExtraAction.builder(Canvas2DContextPaintFactoryMap2141(data))
            .onDraw(Canvas2DContextPaintFactoryMap2142())
            .createStep(factoryMap.context)
    }
}
