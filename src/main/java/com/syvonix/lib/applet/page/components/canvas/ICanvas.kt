/*
 * Declares what a drawable canvas exposes: its id, size in dp, style, drawing context, bitmap and
 * a render call. getContext is also reachable from JavaScript through the annotation.
 */
package com.syvonix.lib.applet.page.components.canvas

import android.content.Context
import android.graphics.Bitmap
import android.webkit.JavascriptInterface
import com.syvonix.lib.applet.network.okhttp.getDensity
import org.json.JSONObject

interface ICanvas {

    val context: Context

    val style: Styleable

    val canvasContext: ICanvasContext

    val widthDp: Float

    val heightDp: Float

    val canvasId: String

    /**
     * Both ratios default to the device density, and an implementation may override either one.
     */
    val pixelRatioX: Float
        get() = context.getDensity()

    val pixelRatioY: Float
        get() = context.getDensity()

    @JavascriptInterface
    fun getContext(type: String, options: JSONObject?): ICanvasContext

    val bitmap: Bitmap

    fun renderer()

}
