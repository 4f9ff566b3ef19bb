package com.syvonix.lib.applet.utils

object CanvasRenderUtils {

    /**
     * Whether canvas views draw their steps; they always can on this platform.
     */
    fun canRender(): Boolean = true
}
