package com.syvonix.lib.applet.page.components.canvas.webgl

import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Object
import com.syvonix.lib.applet.page.components.canvas.ICanvas
import com.syvonix.lib.applet.page.components.canvas.ICanvasContext

/**
 * Stand-in for the WebGL rendering context of a game canvas, an OpenGL ES renderer that this
 * host has no GPU for: the context reports itself lost, so a game draws nothing on it.
 */
class WebGLContextV8(override val iCanvas: ICanvas) : ICanvasContext {

    override val canvasType: ICanvasContext.Type
        get() = ICanvasContext.Type.WEBGL

    override val isContextLost: Boolean
        get() = true

    override val contextAttributes: WebGLContextAttributes = WebGLContextAttributes()

    override fun initV8Runtime(v8: V8) {
    }

    companion object {
        /**
         * A JS object's keys, for logs.
         */
        fun getInfo(obj: V8Object): String = obj.keys.joinToString(prefix = "{", postfix = "}")
    }
}
