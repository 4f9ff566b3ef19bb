/*
 * Turns a fill or stroke style action into a colour or shader once, then copies it onto a
 * MyPaint's fill or stroke fields each time it is applied. create picks the kind from the first
 * element, and both gradients share one stop parser. A pattern keeps its decoded bitmap so that
 * recycle can free it.
 */
package com.syvonix.lib.applet.page.components.canvas._2d.style

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext
import com.syvonix.lib.applet.page.components.canvas._2d.MyPaint
import org.json.JSONArray

/**
 * A fill or stroke style from a setFillStyle/setStrokeStyle action: ["normal", [r,g,b,a]],
 * ["linear", [x0,y0,x1,y1], stops], ["radial", [x,y,r], stops] (stops: [[offset, [r,g,b,a]], ...])
 * or ["pattern", imagePath, repetition].
 */
class Style private constructor(private val color: Int, private val shader: Shader?, private val image: Bitmap?) {

    fun setFillStyle(context: Context, paint: MyPaint) {
        paint.fillColor = color
        paint.fillShader = shader
    }

    fun setStrokeStyle(context: Context, paint: MyPaint) {
        paint.strokeColor = color
        paint.strokeShader = shader
    }

    fun recycle() {
        image?.recycle()
    }

    companion object {
        private fun JSONArray.float(i: Int) = optDouble(i).toFloat()

        /**
         * Channels arrive as r, g, b, a, with alpha on 0–255 and 255 when absent; for example,
         * [255,0,0] is opaque red.
         */
        private fun color(rgba: JSONArray) =
            Color.argb(rgba.optInt(3, 255), rgba.optInt(0), rgba.optInt(1), rgba.optInt(2))

        private fun gradient(data: JSONArray, create: (JSONArray, IntArray, FloatArray) -> Shader): Style {
            // Unlike the opt reads, getJSONArray throws JSONException when the points or stops are
            // missing.
            val stops = data.getJSONArray(2)
            val colors = IntArray(stops.length()) { color(stops.getJSONArray(it).getJSONArray(1)) }
            // For example, stops [[0, red], [1, blue]] give colours red and blue at positions 0
            // and 1.
            val positions = FloatArray(stops.length()) { stops.getJSONArray(it).float(0) }
            // The colour stays opaque black alongside a shader, so MyPaint's alpha step leaves
            // globalAlpha alone in charge.
            return Style(Color.BLACK, create(data.getJSONArray(1), colors, positions), null)
        }

        fun create(context: Canvas2DContext, data: JSONArray): Style = when (data.optString(0)) {
            "linear" -> gradient(data) { p, colors, positions ->
                LinearGradient(p.float(0), p.float(1), p.float(2), p.float(3), colors, positions, Shader.TileMode.CLAMP)
            }
            "radial" -> gradient(data) { p, colors, positions ->
                RadialGradient(p.float(0), p.float(1), p.float(2), colors, positions, Shader.TileMode.CLAMP)
            }
            "pattern" -> {
                val image = BitmapFactory.decodeFile(data.optString(1))
                val repetition = data.optString(2, "repeat")
                // Only repeat tiles both axes, while repeat-x and repeat-y tile one axis each.
                // no-repeat and any other value draw the image once with transparency around it.
                val tileX = if (repetition == "repeat" || repetition == "repeat-x") Shader.TileMode.REPEAT else Shader.TileMode.DECAL
                val tileY = if (repetition == "repeat" || repetition == "repeat-y") Shader.TileMode.REPEAT else Shader.TileMode.DECAL
                // An unreadable image gives a transparent colour, so drawing with this style shows
                // nothing.
                if (image == null) Style(Color.TRANSPARENT, null, null)
                else Style(Color.BLACK, BitmapShader(image, tileX, tileY), image)
            }
            else -> Style(color(data.getJSONArray(1)), null, null)
        }
    }
}
