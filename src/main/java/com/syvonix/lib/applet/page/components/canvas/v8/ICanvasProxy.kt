/*
 * Exposes a canvas to a V8 runtime. Every ICanvas member is forwarded to the wrapped canvas, and
 * property-change callbacks from script are routed back to it. getContext turns the canvas's
 * drawing context into a bound script object. The context is given the runtime before binding, and
 * the returned object links back to the canvas entry in the runtime's binding map.
 */
package com.syvonix.lib.applet.page.components.canvas.v8

import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Object
import com.eclipsesource.v8.V8Value
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.components.canvas.ICanvas
import com.syvonix.lib.applet.page.components.canvas.ICanvasContext
import com.syvonix.lib.applet.page.components.canvas.offscreen.OffScreenCanvasV8
import com.syvonix.lib.applet.page.components.canvas.webgl.WebGLContextV8

import app.util.MethodTag

class ICanvasProxy(private val iCanvas: ICanvas, private val v8: V8) : ICanvas by iCanvas,
    V8Updatable {

    companion object {
        const val TAG = "ICanvasProxy"
    }

    // The pixel ratios use the interface defaults evaluated on this proxy, not the wrapped canvas.
    override val pixelRatioX: Float
        get() = super.pixelRatioX

    override val pixelRatioY: Float
        get() = super.pixelRatioY

    override fun onPropertyUpdate(target: V8Value, key: String, value: Any, oldValue: Any?) {
        // The offscreen case is tested first and is the only one that also receives the runtime;
        // canvases that match neither branch ignore the update.
        when (iCanvas) {
            is OffScreenCanvasV8 -> {
                iCanvas.onPropertyUpdate(v8, target, key, value, oldValue)
            }
            is V8Updatable -> {
                iCanvas.onPropertyUpdate(target, key, value, oldValue)
            }
        }
    }

    @MethodTag
    fun getContext(type: String): V8Object {
        FLog.d(TAG, "getContext type=$type")
        // "webgl" and "webgl2" need the context to be a WebGLContextV8, so the cast throws if the
        // canvas holds a 2D context; any other type string throws IllegalArgumentException.
        val canvasContext: ICanvasContext = when (type) {
            "2d" -> iCanvas.canvasContext
            "webgl", "webgl2" -> iCanvas.canvasContext as WebGLContextV8
            else -> throw IllegalArgumentException("Unsupported type($type)")
        }
        canvasContext.initV8Runtime(v8)
        // This is decided by the context's own type, not by the requested string.
        val is2dContext = canvasContext.canvasType == ICanvasContext.Type.TWO_D
        // Sizes come from dp values, so a 300 by 150 dp canvas reports a drawing buffer of 300.0
        // by 150.0.
        val drawingBufferWidth = iCanvas.widthDp.toDouble()
        val drawingBufferHeight = iCanvas.heightDp.toDouble()
        // 2D contexts are wrapped in a JS proxy so property writes reach onPropertyUpdate
        return v8.newBindingV8Obj(canvasContext, is2dContext) {
            val initWebGLContext = {
                add("isWebGL", true)
            }
            if (!is2dContext) {
                initWebGLContext()
            }
            add("drawingBufferWidth", drawingBufferWidth)
            add("drawingBufferHeight", drawingBufferHeight)
            add("canvas", v8.bindingCanvasV8(canvasId))
        }
    }
}
