/*
 * Returns the first element of the given JSON array as a string, using optString.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import org.json.JSONArray

internal class Canvas2DContextPaintFactoryMap2141(
        private val data: JSONArray
) : Function0<String> {
    override fun invoke(): String {
        return data.optString(0)
    }
}
