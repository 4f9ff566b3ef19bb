/*
 * Draw callback that stores its string argument as the paint's font family, leaving the canvas
 * untouched.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

//setFontFamily(fontFamily)
internal object SetFontFamilyApply : (Canvas, MyPaint, String) -> Unit {
    override fun invoke(canvas: Canvas, paint: MyPaint, value: String) {
        paint.fontFamily = value
    }
}
