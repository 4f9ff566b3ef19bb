/*
 * Draw callback that copies its float argument into the paint's text size unchanged.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

//setFontSize(fontSize)
internal object SetFontSizeApply : (Canvas, MyPaint, Float) -> Unit {
    override fun invoke(canvas: Canvas, paint: MyPaint, value: Float) {
        paint.textSize = value
    }
}
