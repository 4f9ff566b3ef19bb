/*
 * Reads a font size from a space-separated font string in the first argument, or returns -1 when
 * no px size is present.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import org.json.JSONArray

internal class PaintFactoryMap2Entry4Size(private val data: JSONArray) : Function0<Float> {

    override fun invoke(): Float {
        val font = data.optString(0, "")
        val items = font.trim()
            .split(" ")
            .filter { it.isNotEmpty() }
        // The last token made of digits followed by "px" wins, so "bold 12px 14px serif" gives
        // 14.0. "12.5px" and "12PX" do not match.
        return items.findLast { it.matches(Regex("\\d+px")) }
            ?.replace("px", "", ignoreCase = true)
            ?.toFloat()
            ?: -1.0F
    }
}
