/*
 * Reads x and y from array indexes 0 and 1, using 0 when an entry is missing or not numeric.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import org.json.JSONArray

class LineToParams(
    private val data: JSONArray
) : () -> Canvas2DContext.To by {
    val x: Float = data.optDouble(0, 0.00).toFloat()
    val y: Float = data.optDouble(1, 0.00).toFloat()
    Canvas2DContext.To(x, y)
}
