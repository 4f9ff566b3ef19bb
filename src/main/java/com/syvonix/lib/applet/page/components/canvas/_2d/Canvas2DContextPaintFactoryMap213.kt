/*
 * Builds a draw step that puts a shadow layer on the paint from JSON arguments: x offset, y
 * offset, blur radius and an RGBA color array.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Color
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class Canvas2DContextPaintFactoryMap213(
        private val parent: Canvas2DContext
) : (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction
                .builder {
                    val dx = data.optDouble(0).toFloat()
                    val dy = data.optDouble(1).toFloat()
                    val radius = data.optDouble(2).toFloat()
                    // The color array is ordered red, green, blue, alpha, but Color.argb takes
                    // alpha first, so index 3 moves to the front; [0,0,0,128] gives
                    // half-transparent black.
                    val color = data.getJSONArray(3).run {
                        Color.argb(optInt(3), optInt(0), optInt(1), optInt(2))
                    }
                    // ShadowLayer takes the radius before the offsets, unlike the JSON order.
                    Canvas2DContext.ShadowLayer(radius, dx, dy, color)
                }
                .onDraw { _, paint, shadowLayer ->
                    paint.setShadowLayer(shadowLayer.radius, shadowLayer.dx, shadowLayer.dy, shadowLayer.shadowColor)
                }
                .createStep(parent)
    }
}
