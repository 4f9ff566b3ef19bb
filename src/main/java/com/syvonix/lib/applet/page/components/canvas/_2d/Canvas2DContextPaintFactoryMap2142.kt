/*
 * Draw callback that sets a paint's text alignment from a canvas-style textAlign name; it takes
 * the canvas argument but does not use it.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import android.graphics.Paint

internal class Canvas2DContextPaintFactoryMap2142 : (Canvas, MyPaint, String?) -> Unit {
    override fun invoke(canvas: Canvas, paint: MyPaint, textAlign: String?) {
        // Names outside TEXT_ALIGNS leave the alignment as it was. A listed name is uppercased to
        // pick a Paint.Align constant, so "center" becomes CENTER.
        if (textAlign in Canvas2DContext.TEXT_ALIGNS) {
            // "start"/"end" have no Paint.Align counterpart; map them to LEFT/RIGHT
            paint.textAlign = Paint.Align.valueOf(
                    when (textAlign) {
                        "start" -> "left"
                        "end" -> "right"
                        else -> textAlign!!
                    }.uppercase()
            )
        }
    }
}
