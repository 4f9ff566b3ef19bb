/*
 * Extends Paint with the canvas 2D state that Paint lacks, so one object can be saved, restored
 * and reset as a whole. It is never drawn with directly. derive copies it into a fresh Paint and
 * sets the style, the colour or shader, the combined alpha and a typeface built from the font
 * parts.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface

/**
 * The canvas 2D state kept on one paint: fill and stroke styles, global alpha, text baseline and
 * the CSS font parts. toFillPaint/toStrokePaint/toImagePaint give the paint each kind of draw uses.
 */
class MyPaint : Paint(ANTI_ALIAS_FLAG) {

    var fontFamily: String = ""
    var fontStyle: String = "normal"
    var fontWeight: String = "normal"
    private var textBaseline = "alphabetic"
    private var globalAlpha = 255
    var fillColor = Color.BLACK
    var fillShader: Shader? = null
    var strokeColor = Color.BLACK
    var strokeShader: Shader? = null

    fun setTextBaseline(baseline: String) {
        textBaseline = baseline
    }

    fun setGlobalAlpha(alpha: Int) {
        // Kept on the 0–255 scale; for example, 300 becomes 255.
        globalAlpha = alpha.coerceIn(0, 255)
    }

    /**
     * The y offset that puts the text's baseline where textBaseline says the given y is.
     */
    fun baselineOffset(): Float = fontMetrics.let {
        // Font ascent is negative, so "top" moves the text down by the ascent to put its top at y.
        // "middle" centres it between ascent and descent, and alphabetic or unknown values add
        // nothing.
        when (textBaseline) {
            "top", "hanging" -> -it.ascent
            "middle" -> -(it.ascent + it.descent) / 2
            "bottom", "ideographic" -> -it.descent
            else -> 0f
        }
    }

    override fun reset() {
        super.reset()
        // super.reset clears the anti-alias flag given in the constructor, so it is set again.
        flags = flags or ANTI_ALIAS_FLAG
        fontFamily = ""
        fontStyle = "normal"
        fontWeight = "normal"
        textBaseline = "alphabetic"
        globalAlpha = 255
        fillColor = Color.BLACK
        fillShader = null
        strokeColor = Color.BLACK
        strokeShader = null
    }

    override fun set(src: Paint) {
        super.set(src)
        // From a plain Paint only Paint's own fields are copied; the canvas fields keep their
        // values.
        if (src is MyPaint) {
            fontFamily = src.fontFamily
            fontStyle = src.fontStyle
            fontWeight = src.fontWeight
            textBaseline = src.textBaseline
            globalAlpha = src.globalAlpha
            fillColor = src.fillColor
            fillShader = src.fillShader
            strokeColor = src.strokeColor
            strokeShader = src.strokeShader
        }
    }

    fun toFillPaint(): Paint = derive(Paint.Style.FILL, fillColor, fillShader)

    fun toStrokePaint(): Paint = derive(Paint.Style.STROKE, strokeColor, strokeShader)

    fun toImagePaint(): Paint = Paint(this).also { it.alpha = globalAlpha }

    private fun derive(paintStyle: Paint.Style, color: Int, paintShader: Shader?): Paint = Paint(this).also {
        it.style = paintStyle
        it.color = color
        it.shader = paintShader
        // Set after color, which replaces the alpha. A colour of alpha 128 with globalAlpha 128
        // gives 64.
        it.alpha = Color.alpha(color) * globalAlpha / 255
        // Bold means bold, bolder or a numeric weight of 600 or more; words such as lighter count
        // as 400.
        val bold = fontWeight == "bold" || fontWeight == "bolder" || (fontWeight.toIntOrNull() ?: 400) >= 600
        val italic = fontStyle == "italic" || fontStyle == "oblique"
        val typefaceStyle = (if (bold) Typeface.BOLD else 0) or (if (italic) Typeface.ITALIC else 0)
        // An empty family passes null, giving the default family in the chosen style.
        it.typeface = Typeface.create(fontFamily.ifEmpty { null }, typefaceStyle)
    }
}
