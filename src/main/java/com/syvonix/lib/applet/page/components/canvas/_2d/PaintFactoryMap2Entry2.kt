/*
 * Builds a DrawStep that sets the paint's fill style from a Style parsed out of the call's
 * arguments. The Style is created through the factory's context. It is applied at draw time with
 * that context's own context and released by recycle when the step is recycled.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext.CreateExtraAction
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import com.syvonix.lib.applet.page.components.canvas._2d.style.Style
import org.json.JSONArray

internal class PaintFactoryMap2Entry2(private val factoryMap: PaintFactoryMap) : Function2<String, JSONArray, DrawStep> {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        // Style.create receives the whole data array rather than one element, so Style.create
        // decides how the arguments are read.
        return CreateExtraAction.builder { Style.create(factoryMap.context, data) }
            .onDraw { _, paint, style -> style.setFillStyle(factoryMap.context.context, paint) }
            .onRecycle { style -> style.recycle() }
            .createStep(factoryMap.context)
    }
}
