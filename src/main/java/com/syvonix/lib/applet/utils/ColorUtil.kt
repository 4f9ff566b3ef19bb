/*
 * Turns applet colour strings into Android ARGB ints and adds luminance and blending helpers. All
 * three parsers go through parse, which returns opaque black for any input it can't read instead
 * of throwing.
 */
package com.syvonix.lib.applet.utils

import android.graphics.Color
import androidx.core.graphics.ColorUtils

/**
 * Colours as applets write them: "#rgb", "#rrggbb", rgb()/rgba(); parseColor reads 8 hex digits as
 * Android's #aarrggbb, parseRGBA as CSS's #rrggbbaa.
 */
class ColorUtil {
    companion object {
        @JvmStatic
        fun parseColor(color: String?): Int = parse(color, cssAlpha = false)

        @JvmStatic
        fun parseRGBA(color: String?): Int = parse(color, cssAlpha = true)

        /**
         * Full alpha is forced after parsing, so any alpha from rgba() or eight hex digits is
         * dropped.
         */
        @JvmStatic
        fun parseRGB(color: String?): Int = parse(color, cssAlpha = false) or 0xff000000.toInt()

        /**
         * Alpha is made opaque first, so a translucent colour is judged by its RGB alone.
         */
        @JvmStatic
        fun isLightColor(color: Int): Boolean = ColorUtils.calculateLuminance(color or 0xff000000.toInt()) > 0.5

        @JvmStatic
        fun composeColor(foreground: Int, background: Int): Int = ColorUtils.compositeColors(foreground, background)

        /**
         * A null or blank string trims to empty, which Color.parseColor rejects, so the result is
         * black.
         */
        private fun parse(color: String?, cssAlpha: Boolean): Int {
            val c = color?.trim().orEmpty()
            try {
                if (c.startsWith("rgb")) {
                    val parts = c.substringAfter("(").substringBefore(")").split(",").map { it.trim() }
                    // For "rgba(10, 20, 30, 0.5)", alpha is 0.5 * 255 = 127.5, which truncates to
                    // 127.
                    val alpha = parts.getOrNull(3)?.toFloat() ?: 1f
                    return Color.argb((alpha * 255).toInt(), parts[0].toInt(), parts[1].toInt(), parts[2].toInt())
                }
                if (c.startsWith("#")) {
                    val hex = c.substring(1)
                    return when (hex.length) {
                        // Each digit is doubled, so "#abc" becomes "#aabbcc".
                        3 -> Color.parseColor("#" + hex.map { "$it$it" }.joinToString(""))
                        // In CSS order the last pair moves to the front, so "#11223344" becomes
                        // "#44112233".
                        8 -> if (cssAlpha) Color.parseColor("#" + hex.substring(6) + hex.substring(0, 6)) else Color.parseColor(c)
                        else -> Color.parseColor(c)
                    }
                }
                return Color.parseColor(c)
            } catch (e: RuntimeException) {
                return Color.BLACK
            }
        }
    }
}
