/*
 * Turns a JSON array of the form [x, y, width, height] into a rectangle description for a rect
 * step.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import org.json.JSONArray

class RectParams(
    private val data: JSONArray
) : () -> Canvas2DContext.Rect by {
    /**
     * optDouble without a default yields NaN for any missing or non-numeric entry.
     */
    val x: Float = data.optDouble(0).toFloat()
    val y: Float = data.optDouble(1).toFloat()
    val width: Float = data.optDouble(2).toFloat()
    val height: Float = data.optDouble(3).toFloat()
    Canvas2DContext.Rect(x, y, width, height)
}
