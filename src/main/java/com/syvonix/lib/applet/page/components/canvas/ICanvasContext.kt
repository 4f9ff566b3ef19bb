package com.syvonix.lib.applet.page.components.canvas

import com.eclipsesource.v8.V8
import com.syvonix.lib.applet.page.components.canvas.webgl.WebGLContextAttributes

/**
 * What canvas.getContext(type) gives: a 2D or a WebGL drawing context of one ICanvas.
 */
interface ICanvasContext {

    enum class Type { TWO_D, WEBGL }

    val iCanvas: ICanvas

    val canvasType: Type

    val isContextLost: Boolean

    val contextAttributes: WebGLContextAttributes

    fun initV8Runtime(v8: V8)
}
