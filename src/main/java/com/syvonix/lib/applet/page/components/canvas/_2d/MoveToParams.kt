/*
 * Reads x and y from the first two JSON entries as floats, with 0 for missing ones, so [10] gives
 * To(10, 0).
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import org.json.JSONArray

class MoveToParams(private val data: JSONArray) : () -> Canvas2DContext.To {

    override fun invoke(): Canvas2DContext.To {
        val x = data.optDouble(0, 0.0).toFloat()
        val y = data.optDouble(1, 0.0).toFloat()
        return Canvas2DContext.To(x, y)
    }
}
