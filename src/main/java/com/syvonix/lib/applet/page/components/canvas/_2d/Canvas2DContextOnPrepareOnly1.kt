/*
 * Wraps a single lambda as an OnDrawAction that acts only in the prepare phase, leaving its
 * create, draw and recycle hooks empty.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawAction

private class Canvas2DContextOnPrepareOnly(
        private val onPrepare: (MyPaint) -> Unit
) : OnDrawAction {

    override fun onCreate(paint: MyPaint) {}

    override fun onPrepare(paint: MyPaint) {
        onPrepare.invoke(paint)
    }

    override fun onDraw(canvas: Canvas, paint: MyPaint) {
    }

    override fun onRecycle() {}

}
