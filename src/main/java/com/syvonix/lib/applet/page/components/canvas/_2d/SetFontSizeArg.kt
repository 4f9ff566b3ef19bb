/*
 * Reads the first JSON argument as a double and narrows it to Float; a missing or non-numeric
 * value gives NaN.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import org.json.JSONArray

internal class SetFontSizeArg(private val data: JSONArray) : () -> Float {
    override fun invoke(): Float {
        return data.optDouble(0).toFloat()
    }
}
