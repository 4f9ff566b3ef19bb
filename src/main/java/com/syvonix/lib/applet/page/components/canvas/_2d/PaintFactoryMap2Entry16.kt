/*
 * Builds a DrawStep that sets the paint's global alpha to the first argument read as an int.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import app.ext.util.JsonUtil
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext.CreateExtraAction
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class PaintFactoryMap2Entry16(private val factoryMap: PaintFactoryMap) : Function2<String, JSONArray, DrawStep> {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        // What a missing or non-numeric value becomes depends on JsonUtil.getInt. No range check
        // happens here, so the int reaches setGlobalAlpha as given.
        return CreateExtraAction.builder { JsonUtil.getInt(data, 0) }
            .onDraw { _, paint, i -> paint.setGlobalAlpha(i) }
            .createStep(factoryMap.context)
    }
}
