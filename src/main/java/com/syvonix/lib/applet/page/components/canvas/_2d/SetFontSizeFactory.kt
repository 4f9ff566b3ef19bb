/*
 * Turns a setFontSize call into a DrawStep. SetFontSizeArg wraps the JSON arguments,
 * SetFontSizeApply sets the text size, and the step is built for the owner's context; the method
 * name is unused.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep

import org.json.JSONArray

internal class SetFontSizeFactory(private val owner: PaintFactoryMap) : (String, JSONArray) -> DrawStep {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder(SetFontSizeArg(data))
            .onDraw(SetFontSizeApply)
            .createStep(owner.context)
    }
}
