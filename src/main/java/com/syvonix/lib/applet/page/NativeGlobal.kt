/*
 * Exposes a JavaScript bridge object whose methods log a test call, look up canvases through
 * CanvasManager for the hosting activity, and turn numeric arrays into NIO buffers named after
 * JavaScript typed-array types. Each call works only from its arguments and the activity, with no
 * state carried between calls.
 */
package com.syvonix.lib.applet.page

import android.webkit.JavascriptInterface
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.components.canvas.CanvasManager
import com.syvonix.lib.applet.page.components.canvas.ICanvas
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.DoubleBuffer
import java.nio.FloatBuffer
import java.nio.IntBuffer
import java.nio.LongBuffer
import java.nio.ShortBuffer
import java.util.HashMap

/**
 * The activity picks which CanvasManager instance canvas lookups go through.
 */
class NativeGlobal(val activity: FinAppHomeActivity) {
    companion object {
        const val TAG = "NativeGlobal"

        private val nativeGlobalCache = HashMap<String, NativeGlobal>()
    }

    @JavascriptInterface
    fun helloWorld() {
        FLog.d(TAG, "helloWorld")
    }

    /**
     * Returns the ICanvas that the activity's CanvasManager gives for canvasId, without wrapping
     * it.
     */
    @JavascriptInterface
    fun Canvas(canvasId: String): ICanvas {
        FLog.d(TAG, "Canvas create")
        val canvas = CanvasManager.obtain(activity).getCanvas(canvasId)
        return canvas
    }

    /**
     * Picks the buffer class from the type name: 8-bit names give ByteBuffer, 16-bit names
     * ShortBuffer, 32-bit names IntBuffer, BigInt names LongBuffer and Float32Array FloatBuffer,
     * while Float64Array wraps data itself without copying it. Any other name throws
     * IllegalArgumentException. Each buffer holds data.size elements, so an empty array gives an
     * empty buffer.
     */
    @JavascriptInterface
    fun createArrayBuffer(type: String, data: DoubleArray): Buffer {
        // Signed and unsigned names share one buffer type, and each value goes through Kotlin's
        // Double conversion: 300.0 as a byte becomes 44, 4294967295.0 as an Int keeps its bits
        // via Long, and Uint8ClampedArray values are clamped to 0..255.
        return when (type) {
            "Uint8Array", "Uint8ClampedArray", "Int8Array" ->
                ByteBuffer.wrap(
                    data.asSequence()
                        .map {
                            // Clamping then rint rounds halves to even, so 254.5 becomes 254 and
                            // 300.0 becomes 255. Values above 127 then wrap into negative bytes,
                            // e.g. 200 is stored as -56.
                            if (type == "Uint8ClampedArray") Math.rint(it.coerceIn(0.0, 255.0)).toInt().toByte()
                            else it.toInt().toByte()
                        }
                        .toList()
                        .toByteArray()
                )
            "Uint32Array", "Int32Array" -> IntBuffer.wrap(
                data.asSequence()
                    .map { it.toLong().toInt() }
                    .toList()
                    .toIntArray()
            )
            "Uint16Array", "Int16Array" -> ShortBuffer.wrap(
                data.asSequence()
                    .map { it.toInt().toShort() }
                    .toList()
                    .toShortArray()
            )
            "BigInt64Array", "BigUint64Array" ->
                LongBuffer.wrap(
                    data.asSequence()
                        .map { it.toLong() }
                        .toList()
                        .toLongArray()
                )
            "Float32Array" -> FloatBuffer.wrap(
                data.asSequence()
                    .map { it.toFloat() }
                    .toList()
                    .toFloatArray()
            )
            "Float64Array" -> DoubleBuffer.wrap(data)
            else -> throw java.lang.IllegalArgumentException("Unsupported argument type($type)")
        }
    }
}
