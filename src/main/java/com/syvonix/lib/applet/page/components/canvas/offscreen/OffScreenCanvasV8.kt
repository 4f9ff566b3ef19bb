/*
 * Provides an offscreen canvas that draws into a screen-sized ARGB_8888 bitmap through one Canvas,
 * for a V8 JavaScript runtime. Script writes to width, height or style reach onPropertyUpdate, or
 * the style object's own handler, and all size changes go through resize, which swaps in a fresh
 * blank bitmap. A virtual viewport in density-independent units is computed once, lazily, from the
 * bitmap size. widthDp and heightDp read that viewport, and the pixel ratios divide the current
 * bitmap size by it.
 */
package com.syvonix.lib.applet.page.components.canvas.offscreen

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Object
import com.eclipsesource.v8.V8Value
import com.syvonix.lib.applet.ext.check.ensureV8Object
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.network.okhttp.DensityUtils
import com.syvonix.lib.applet.page.components.canvas.ICanvas
import com.syvonix.lib.applet.page.components.canvas.ICanvasContext
import com.syvonix.lib.applet.page.components.canvas.Styleable
import com.syvonix.lib.applet.page.components.canvas.v8.V8Updatable
import com.syvonix.lib.applet.page.components.canvas.v8.bindingWith
import com.syvonix.lib.applet.page.components.canvas.v8.createProxy
import com.syvonix.lib.applet.page.components.canvas.webgl.WebGLContextV8
import com.syvonix.lib.applet.utils.MutableSizeF
import org.json.JSONObject

class OffScreenCanvasV8(override val canvasId: String, val activity: FinAppHomeActivity) : ICanvas {
    companion object {
        private const val TAG = "OffScreenCanvasV8"

        // Strings yield their first run of digits (0 if none), numbers their int value
        private fun Any.parseToInt(): Int = when (this) {
            is String -> "\\d+".toRegex().find(this)?.value?.toInt() ?: 0
            is Number -> this.toInt()
            else -> throw IllegalArgumentException("can not parseNumber, unsupported type ${this.javaClass.name}")
        }
    }

    /**
     * The initial size is the display in pixels; resize replaces this bitmap, and the bitmap
     * property always returns the current one.
     */
    private var drawingBitmap =
        Bitmap.createBitmap(
            activity.resources.displayMetrics.widthPixels,
            activity.resources.displayMetrics.heightPixels,
            Bitmap.Config.ARGB_8888
        )
    /**
     * The same Canvas instance is kept for the object's life; resize retargets it with setBitmap,
     * so holders of canvas keep drawing into the current bitmap.
     */
    internal val canvas = Canvas(drawingBitmap)

    private var virtualViewport: MutableSizeF? = null
    /**
     * The viewport is cached after the first call; only the width and height keys of
     * onPropertyUpdate write to it later, and resizes made through the style object leave it
     * unchanged.
     */
    private fun getVirtualViewport(): MutableSizeF {
        if (virtualViewport == null) {
            // Divides pixels by density and rounds to two decimals, e.g. 1080 / 2.75 = 392.727…,
            // ×100 → 39272.7, rint → 39273, /100 → 392.73.
            val width = Math.rint((style.width / DensityUtils.getDensity(activity) * 100).toDouble()).toFloat() / 100f
            val height = Math.rint((style.height / DensityUtils.getDensity(activity) * 100).toDouble()).toFloat() / 100f
            virtualViewport = MutableSizeF(width, height)
        }
        return virtualViewport!!
    }

    override val bitmap: Bitmap
        get() = drawingBitmap

    override val context: Context
        get() = activity

    /**
     * Both type and options are ignored, and every read of canvasContext builds a new
     * OffScreenCanvasContextV8 over this canvas.
     */
    override fun getContext(type: String, options: JSONObject?): ICanvasContext {
        return canvasContext
    }

    override fun renderer() {

    }

    override val canvasContext: ICanvasContext
        get() = OffScreenCanvasContextV8(this)
    override val widthDp: Float
        get() = getVirtualViewport().width
    override val heightDp: Float
        get() = getVirtualViewport().height

    /**
     * Takes the current bitmap width over the cached viewport width, rounded to two decimals, e.g.
     * 1080 / 392.73 ≈ 2.74998 → 2.75.
     */
    override val pixelRatioX: Float
        get() = Math.rint(((style.width.toFloat() / getVirtualViewport().width) * 100).toDouble()).toFloat() / 100f
    override val pixelRatioY: Float
        get() = Math.rint(((style.height.toFloat() / getVirtualViewport().height) * 100).toDouble()).toFloat() / 100f

    /**
     * Non-positive values are ignored, and the current height is kept.
     */
    private fun setWidth(value: Int) {
        if (value <= 0) return

        resize(value, canvas.height)
    }

    private fun setHeight(value: Int) {
        if (value <= 0) return

        resize(canvas.width, value)
    }

    /**
     * Sizes that are zero, negative or unchanged are no-ops. The new bitmap starts blank, so the
     * old drawing is not carried over.
     */
    private fun resize(width: Int, height: Int) {
        if (width <= 0 || height <= 0) return
        if (width == canvas.width && height == canvas.height) return

        val newBitmap = try {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        } catch (e: IllegalArgumentException) {
            // If allocation fails, the failure is logged and the old bitmap stays in use at its
            // old size.
            FLog.d(TAG, "resize[$canvasId]($width x $height) failed: ${e.message}")
            return
        } catch (e: OutOfMemoryError) {
            FLog.d(TAG, "resize[$canvasId]($width x $height) failed: ${e.message}")
            return
        }
        // The Canvas is pointed at the new bitmap before the old one is recycled, so it never
        // refers to a recycled bitmap.
        canvas.setBitmap(newBitmap)
        drawingBitmap.recycle()
        drawingBitmap = newBitmap
    }

    /**
     * Handles script writes to width, height and style on the canvas object; all other keys are
     * ignored.
     */
    fun onPropertyUpdate(v8: V8, target: V8Value, key: String, value: Any, oldValue: Any?) {
        when (key) {
            "width" -> {
                // The value must be a Number, or the cast throws. The bitmap is resized to the
                // viewport truncated to ints, e.g. 300.7 × 150 → 300 × 150 pixels.
                getVirtualViewport().width = (value as Number).toFloat()
                resize(getVirtualViewport().width.toInt(), getVirtualViewport().height.toInt())
            }
            "height" -> {
                getVirtualViewport().height = (value as Number).toFloat()
                resize(getVirtualViewport().width.toInt(), getVirtualViewport().height.toInt())
            }
            "style" -> {
                ensureV8Object(value)
                val styleV8 = value as V8Object

                // A V8Value here, such as undefined, keeps the current size; strings or numbers
                // are parsed, so "200px" gives 200.
                val width = styleV8["width"].let { if (it is V8Value) canvas.width else it.parseToInt() }
                val height = styleV8["height"].let { if (it is V8Value) canvas.height else it.parseToInt() }
                resize(width, height)

                // An object already marked isProxy stops after the resize, so reassigning the
                // wrapped style does not wrap it again.
                if (styleV8.getType("isProxy") == V8Value.BOOLEAN && styleV8.getBoolean("isProxy")) {
                    return
                }

                styleV8.add("isProxy", true)
                styleV8.bindingWith(style)
                // The proxy replaces the script's style property and is bound to this canvas's
                // style handler. Only the local handle is released afterwards.
                val proxyV8Obj = v8.createProxy(styleV8)
                ensureV8Object(target)
                (target as V8Object).add("style", proxyV8Obj)
                proxyV8Obj.release()
            }
        }
    }

    /**
     * Each read builds a new object. Its position is always 0,0, and its width and height are read
     * from the live canvas.
     */
    override val style: Styleable
        get() = object : Style() {
            override val top: Int
                get() = 0
            override val left: Int
                get() = 0
            override val width: Int
                get() = canvas.width
            override val height: Int
                get() = canvas.height

            // String sizes such as "300px" are reduced to their first digits, so this becomes
            // setWidth(300).
            override fun onPropertyUpdate(target: V8Value, key: String, value: Any, oldValue: Any?) {
                FLog.d(
                    TAG,
                    "style.onPropertyUpdate[$canvasId](key=$key, value=${if (value is V8Object) WebGLContextV8.getInfo(value) else value})"
                )
                //这里的width height是 OffScreenCanvasV8 的 style 属性值，不是宽高不是 canvas.width height
                when (key) {
                    "width" -> {
                        setWidth(value.parseToInt())
                    }
                    "height" -> {
                        setHeight(value.parseToInt())
                    }
                }
            }
        }

    abstract class Style : Styleable, V8Updatable
}
