/*
 * Turns a font call into a DrawStep. The JSON arguments are wrapped in PaintFactoryMap2Entry4Size,
 * PaintFactoryMap2Entry4Apply is set as the draw callback, and the step is created against the
 * owner's context; the method name is ignored.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep

import org.json.JSONArray

internal class SetFontFactory(private val owner: PaintFactoryMap) : (String, JSONArray) -> DrawStep {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder(PaintFactoryMap2Entry4Size(data))
            .onDraw(PaintFactoryMap2Entry4Apply)
            .createStep(owner.context)
    }
}
