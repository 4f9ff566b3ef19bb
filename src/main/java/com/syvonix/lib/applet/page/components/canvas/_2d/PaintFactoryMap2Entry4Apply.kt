/*
 * Applies a parsed font size to the paint at draw time and skips sizes that are not positive.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

internal object PaintFactoryMap2Entry4Apply: Function3<Canvas, MyPaint, Float, Unit> {

    override fun invoke(canvas: Canvas, paint: MyPaint, f: Float) {
        // The -1 that the size parser returns when it finds no px size fails this check, as does
        // NaN, so the text size is left unchanged.
        f.takeIf { it > 0.0F }?.let { fontSize -> paint.setTextSize(fontSize) }
    }
}
