/*
 * Draw callback that stores its string argument as the paint's font style, with no check here that
 * the value is one of the listed styles.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

//setFontStyle(fontStyle) normal italic oblique
internal object SetFontStyleApply : (Canvas, MyPaint, String) -> Unit {
    override fun invoke(canvas: Canvas, paint: MyPaint, value: String) {
        paint.fontStyle = value
    }
}
