/*
 * Implements a 2D drawing context for an off-screen canvas that is driven from a V8 JavaScript
 * runtime. Style assignments made in script arrive through onPropertyUpdate. That method turns
 * color strings, alignment, font and baseline into state held in one shared Paint and in the
 * fillStyle, strokeStyle and baseline fields. The drawing methods then load the fill or stroke
 * color into that Paint and draw on iCanvas.canvas, scaling coordinates by the canvas pixel
 * ratios. initV8Runtime must run before measureText, because measureText builds its result in the
 * stored runtime.
 */
package com.syvonix.lib.applet.page.components.canvas.offscreen

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import com.syvonix.lib.applet.utils.ColorUtil
import app.util.MethodTag
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Object
import com.eclipsesource.v8.V8Value
import com.syvonix.lib.applet.network.okhttp.DensityUtils
import com.syvonix.lib.applet.page.components.canvas.ICanvasContext
import com.syvonix.lib.applet.page.components.canvas.v8.V8Updatable
import com.syvonix.lib.applet.page.components.canvas.webgl.WebGLContextAttributes
import kotlin.math.abs

class OffScreenCanvasContextV8 internal constructor(
    override val iCanvas: OffScreenCanvasV8
) : ICanvasContext, V8Updatable {

    /**
     * Assigned only by initV8Runtime; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var v8: V8

    val context: Context
        get() = iCanvas.context

    /**
     * One Paint serves every draw. fill and stroke overwrite its color and style before each use,
     * but typeface, size, alignment and join carry over until onPropertyUpdate changes them. The
     * text size starts at 10 times the display density, so 30 px at density 3.
     */
    private val paint = Paint().apply {
        typeface = Typeface.SANS_SERIF
        textSize = 10 * DensityUtils.getDensity(context)
    }

    /**
     * The colors are kept apart from the Paint so that a fill after a stroke does not reuse the
     * stroke color; both start as the Paint's default color.
     */
    private var fillStyle = paint.color
    private var strokeStyle = paint.color
    /**
     * "alphabetic" matches the baseline Android's drawText already uses, so it needs no offset.
     */
    private var baseline = "alphabetic"

    /**
     * Android font metrics are measured from the baseline, with ascent and top negative, so
     * subtracting them moves the drawing baseline down. For example, "top" with ascent -28 turns y
     * 100 into 128, which puts the glyph tops near 100. Unlisted names keep an offset of 0.
     */
    private fun computeRealY(y: Float): Float {
        var baseLineOffset = 0.0f
        when (baseline) {
            "top" -> baseLineOffset = paint.fontMetrics.ascent
            "middle" -> baseLineOffset = (paint.fontMetrics.ascent + paint.fontMetrics.descent) / 2
            "bottom" -> baseLineOffset = paint.fontMetrics.descent
            "hanging" -> baseLineOffset = paint.fontMetrics.top
            "ideographic" -> baseLineOffset = paint.fontMetrics.bottom
        }

        return y - baseLineOffset
    }

    override val canvasType: ICanvasContext.Type
        get() = ICanvasContext.Type.TWO_D
    override val contextAttributes: WebGLContextAttributes
        get() = TODO("Not yet implemented")

    override fun initV8Runtime(v8: V8) {
        this.v8 = v8
    }

    override val isContextLost: Boolean
        get() = TODO("Not yet implemented")

    /**
     * Truncates toward zero after scaling, so 10.7 at ratio 2 gives 21.
     */
    private fun getPixelsX(value: Number): Int {
        return (value.toFloat() * iCanvas.pixelRatioX).toInt()
    }

    private fun getPixelsY(value: Number): Int {
        return (value.toFloat() * iCanvas.pixelRatioY).toInt()
    }

    /**
     * Resets color and style each call because stroke may have changed the shared Paint.
     */
    private fun fill(block: (Paint) -> Unit) {
        paint.color = fillStyle
        paint.style = Paint.Style.FILL
        block.invoke(paint)
    }

    private fun stroke(block: (Paint) -> Unit) {
        paint.color = strokeStyle
        paint.style = Paint.Style.STROKE
        block.invoke(paint)
    }

    /**
     * rgba is tested first because "rgb" also matches inside "rgba". Splitting "rgba(255, 0, 0,
     * 0.5)" on parentheses and commas yields "rgba", "255", " 0", " 0", " 0.5", "", so indices 1
     * to 4 hold the channels and alpha 0.5 becomes 127. A missing or non-numeric part throws.
     */
    private fun parseColor(colorStr: String): Int {
        var start = colorStr.indexOf("rgba", 0, true)
        if (start >= 0) {
            val split = "[(,)]".toRegex().split(colorStr)
            val r = split[1].trim().toInt()
            val g = split[2].trim().toInt()
            val b = split[3].trim().toInt()
            val a = split[4].trim().toFloat()
            return Color.argb((a * 255).toInt(), r, g, b)
        }

        start = colorStr.indexOf("rgb", 0, true)
        if (start >= 0) {
            val split = "[(,)]".toRegex().split(colorStr)
            val r = split[1].trim().toInt()
            val g = split[2].trim().toInt()
            val b = split[3].trim().toInt()
            return Color.rgb(r, g, b)
        }

        // From the '#', collects the run of hex digits and stops at the first other character, so
        // the collected length includes the '#'.
        start = colorStr.indexOf('#')
        if (start >= 0) {
            var index = start
            var length = 0
            var buff = StringBuilder()
            while (index < colorStr.length) {
                val curChar = colorStr[index]
                if (curChar == '#' || (curChar in '0'..'9' || curChar in 'a'..'f' || curChar in 'A'..'F')) {
                    buff.append(curChar)
                    length++
                } else if (length == 0) {
                    index++
                    continue
                } else {
                    break
                }

                index++
            }

            val color = buff.toString()
            // One-digit channels scale by 255/15 with integer division, so "#F80" gives 255, 136
            // and 0.
            return when (color.length) {
                // #RGB
                4 -> {
                    // 0 -> 15
                    val r = color.substring(1, 2).toInt(16)
                    val g = color.substring(2, 3).toInt(16)
                    val b = color.substring(3, 4).toInt(16)
                    // 0 -> 255
                    val r255 = r * 255 / 15
                    val g255 = g * 255 / 15
                    val b255 = b * 255 / 15
                    Color.rgb(r255, g255, b255)
                }
                // #ARGB
                5 -> {
                    // 0 -> 15
                    val a = color.substring(1, 2).toInt(16)
                    val r = color.substring(2, 3).toInt(16)
                    val g = color.substring(3, 4).toInt(16)
                    val b = color.substring(4, 5).toInt(16)
                    // 0 -> 255
                    val a255 = a * 255 / 15
                    val r255 = r * 255 / 15
                    val g255 = g * 255 / 15
                    val b255 = b * 255 / 15
                    Color.argb(a255, r255, g255, b255)
                }
                // #RRGGBB
                7 -> {
                    // 0 -> 255
                    val r = color.substring(1, 3).toInt(16)
                    val g = color.substring(3, 5).toInt(16)
                    val b = color.substring(5, 7).toInt(16)
                    Color.rgb(r, g, b)
                }
                // #AARRGGBB
                9 -> {
                    // 0 -> 255
                    val a = color.substring(1, 3).toInt(16)
                    val r = color.substring(3, 5).toInt(16)
                    val g = color.substring(5, 7).toInt(16)
                    val b = color.substring(7, 9).toInt(16)
                    Color.argb(a, r, g, b)
                }
                else -> {
                    throw IllegalArgumentException("Unknown color format $colorStr")
                }
            }.also {
                val generatedColorStr = buildString {
                    append('#')
                    arrayOf(
                        Integer.toHexString(Color.alpha(it)),
                        Integer.toHexString(Color.red(it)),
                        Integer.toHexString(Color.green(it)),
                        Integer.toHexString(Color.blue(it))
                    ).forEach {
                        if (it.length == 1) {
                            append('0')
                        }
                        append(it)
                    }
                }
            }
        }

        // Strings with no rgba, rgb or '#' go to ColorUtil.
        return ColorUtil.Companion.parseColor(colorStr)
    }

    /**
     * Clips to the rectangle, then uses CLEAR mode to zero every pixel in it, whatever the paint
     * holds. save and restore keep the clip from limiting later draws.
     */
    @MethodTag
    fun clearRect(x: Double, y: Double, width: Double, height: Double) {
        iCanvas.canvas.run {
            save()
            clipRect(
                getPixelsX(x),
                getPixelsY(y),
                getPixelsX(x + width),
                getPixelsY(y + height)
            )
            drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            restore()
        }
    }

    /**
     * The right and bottom edges are scaled from x+width and y+height, not from the width alone,
     * so rectangles that touch in script share a pixel edge after truncation.
     */
    @MethodTag
    fun fillRect(x: Double, y: Double, width: Double, height: Double) {
        fill {
            iCanvas.canvas.drawRect(
                getPixelsX(x).toFloat(),
                getPixelsY(y).toFloat(),
                getPixelsX(x + width).toFloat(),
                getPixelsY(y + height).toFloat(),
                it
            )
        }
    }

    /**
     * The text, x and y arrive as untyped script values and go through toString, so both integer
     * and floating numbers parse. Arguments after the third are not read.
     */
    @MethodTag
    fun fillText(vararg args: Any) {
        val value = args[0].toString()
        val x = getPixelsX(args[1].toString().toFloat())
        val y = getPixelsY(args[2].toString().toFloat())
        fill {
            iCanvas.canvas.drawText(value, x.toFloat(), computeRealY(y.toFloat()), it)
        }
    }

    /**
     * Same as fillText but with the stroke color and STROKE style.
     */
    @MethodTag
    fun strokeText(vararg args: Any) {
        val value = args[0].toString()
        val x = getPixelsX(args[1].toString().toFloat())
        val y = getPixelsY(args[2].toString().toFloat())

        stroke {
            iCanvas.canvas.drawText(value, x.toFloat(), computeRealY(y.toFloat()), it)
        }
    }

    /**
     * The Paint measures in device pixels, so each value is divided by pixelRatioX to return
     * script units. abs turns the negative top and ascent into positive distances.
     */
    @MethodTag
    fun measureText(text: String): V8Object {
        val width = paint.measureText(text) / iCanvas.pixelRatioX
        return V8Object(v8).apply {
            add("width", width.toDouble())
            add("fontBoundingBoxAscent", abs(paint.fontMetrics.top).toDouble() / iCanvas.pixelRatioX)
            add("fontBoundingBoxDescent", abs(paint.fontMetrics.bottom).toDouble() / iCanvas.pixelRatioX)
            add("actualBoundingBoxAscent", abs(paint.fontMetrics.ascent).toDouble() / iCanvas.pixelRatioX)
            add("actualBoundingBoxDescent", abs(paint.fontMetrics.descent).toDouble() / iCanvas.pixelRatioX)
            // TODO 计算每个字符的占位
        }
    }

    /**
     * The String cast sits outside runCatching, so a non-string value throws to the caller. A
     * parse failure prints its stack trace and yields opaque black.
     */
    private fun styleColor(value: Any): Int {
        val colorStr = value as String
        return kotlin.runCatching {
            parseColor(colorStr)
        }.onFailure {
            it.printStackTrace()
        }.getOrDefault(Color.BLACK)
    }

    /**
     * Only the new value is used, and keys not listed here are ignored.
     */
    override fun onPropertyUpdate(target: V8Value, key: String, value: Any, oldValue: Any?) {
        when (key) {
            "fillStyle" -> {
                fillStyle = styleColor(value)
            }
            "strokeStyle" -> {
                strokeStyle = styleColor(value)
            }
            "lineJoin" -> {
                // Unknown join names map to null.
                paint.strokeJoin = when (value as String) {
                    "bevel" -> Paint.Join.BEVEL
                    "miter" -> Paint.Join.MITER
                    "round" -> Paint.Join.ROUND
                    else -> null
                }
            }
            "textAlign" -> {
                // An unknown alignment keeps the current one.
                paint.textAlign = when (value as String) {
                    "left", "start" -> Paint.Align.LEFT
                    "center" -> Paint.Align.CENTER
                    "right", "end" -> Paint.Align.RIGHT
                    else -> paint.textAlign
                }
            }
            "font" -> {
                // Only the size and typeface from the parsed font are copied into the Paint.
                val font = Font.from(iCanvas, value as String)
                paint.textSize = font.textSize
                paint.typeface = font.typeface
            }
            "textBaseline" -> {
                // Stored unchecked; computeRealY gives any unrecognised name no offset.
                baseline = value as String
            }
        }
    }

    companion object {
        const val TAG = "OffScreenCanvasContextV8"
    }
}
