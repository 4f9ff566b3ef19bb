/*
 * Reads the first JSON argument as a string; a missing element gives an empty string instead of
 * throwing.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import org.json.JSONArray

internal class SetFontFamilyArg(private val data: JSONArray) : () -> String {
    override fun invoke(): String {
        return data.optString(0)
    }
}
