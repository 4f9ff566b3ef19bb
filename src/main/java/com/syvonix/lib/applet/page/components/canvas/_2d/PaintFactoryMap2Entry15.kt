/*
 * Builds a DrawStep that sets the paint's text baseline to the string in the first argument.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext.CreateExtraAction
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class PaintFactoryMap2Entry15(private val factoryMap: PaintFactoryMap) : Function2<String, JSONArray, DrawStep> {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        // A missing first argument is not rejected: optString supplies its default, which goes to
        // setTextBaseline unchanged.
        return CreateExtraAction.builder { data.optString(0) }
            .onDraw { _, paint, t -> paint.setTextBaseline(t) }
            .createStep(factoryMap.context)
    }
}
