/*
 * Adapts two lambdas to OnDrawAction: the first runs in the prepare phase, the second on each
 * draw, and the create and recycle hooks do nothing.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawAction

private class Canvas2DContextOnPrepareAndDraw(
        private val onCreate: (MyPaint) -> Unit,
        private val onDraw: (Canvas, MyPaint) -> Unit
) : OnDrawAction {

    override fun onCreate(paint: MyPaint) {}

    override fun onPrepare(paint: MyPaint) {
        // The constructor's onCreate lambda runs here in onPrepare, while the overridden onCreate
        // stays empty.
        onCreate.invoke(paint)
    }

    override fun onDraw(canvas: Canvas, paint: MyPaint) {
        onDraw.invoke(canvas, paint)
    }

    override fun onRecycle() {}

}
