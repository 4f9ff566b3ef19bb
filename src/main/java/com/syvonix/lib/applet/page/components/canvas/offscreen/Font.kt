/*
 * Splits the CSS font shorthand on whitespace. The first token of digits and dots ending in "px"
 * sets the size, and the tokens after it form the family. "bold", "bolder" or a numeric weight of
 * 600 or more makes it bold, and "italic" or "oblique" makes it italic. The size is scaled by the
 * canvas's horizontal pixel ratio.
 */
package com.syvonix.lib.applet.page.components.canvas.offscreen

import android.graphics.Typeface
import com.syvonix.lib.applet.page.components.canvas.ICanvas

/**
 * A CSS font value ("italic bold 16px sans-serif") as a text size in the canvas's pixels and a
 * typeface.
 */
class Font(val textSize: Float, val typeface: Typeface) {
    companion object {
        fun from(canvas: ICanvas, font: String): Font {
            val parts = font.trim().split(Regex("\\s+"))
            val sizeIndex = parts.indexOfFirst { it.matches(Regex("[\\d.]+px")) }
            val size = parts.getOrNull(sizeIndex)?.removeSuffix("px")?.toFloat() ?: 10f
            // For "italic bold 16px sans-serif" sizeIndex is 2 and family is "sans-serif". With no
            // px token sizeIndex is -1, so size falls back to 10 and family joins every token. An
            // empty family becomes null, which Typeface.create takes as the default family.
            val family = parts.drop(sizeIndex + 1).joinToString(" ").ifEmpty { null }
            val bold = parts.any { it == "bold" || it == "bolder" || (it.toIntOrNull() ?: 0) >= 600 }
            val italic = parts.any { it == "italic" || it == "oblique" }
            val style = (if (bold) Typeface.BOLD else 0) or (if (italic) Typeface.ITALIC else 0)
            return Font(size * canvas.pixelRatioX, Typeface.create(family, style))
        }
    }
}
