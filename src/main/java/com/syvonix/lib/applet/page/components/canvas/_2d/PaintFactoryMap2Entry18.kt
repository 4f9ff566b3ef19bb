/*
 * Wraps the method name and raw arguments in an UnsupportedAction and turns it into a DrawStep
 * through the context's newStep.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext.UnsupportedAction
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class PaintFactoryMap2Entry18(private val factoryMap: PaintFactoryMap) : Function2<String, JSONArray, DrawStep> {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        // run puts newStep in the scope of factoryMap.context, so the context creates this step
        // directly instead of going through CreateExtraAction.
        return factoryMap.context.run {
            newStep(UnsupportedAction(method, data))
        }
    }
}
