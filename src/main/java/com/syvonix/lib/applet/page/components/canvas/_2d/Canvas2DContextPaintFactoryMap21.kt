/*
 * Builds a draw step that sets a paint's stroke style from a Style made out of the call's JSON
 * arguments. The builder lambda creates the Style, the onDraw lambda applies it to the paint, and
 * the onRecycle lambda recycles it.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import com.syvonix.lib.applet.page.components.canvas._2d.style.Style
import org.json.JSONArray

internal class Canvas2DContextPaintFactoryMap21(
        private val parent: Canvas2DContext
) : (String, JSONArray) -> DrawStep {
    /**
     * The method name is ignored; only data, parent and parent.context feed the step.
     */
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction
                .builder {
                    Style.create(parent, data)
                }
                .onDraw { _, paint, style ->
                    style.setStrokeStyle(parent.context, paint)
                }
                .onRecycle {
                    it.recycle()
                }
                .createStep(parent)
    }
}
