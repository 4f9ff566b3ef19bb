/*
 * Draw callback that stores its string argument as the paint's font weight; numbers and keywords
 * alike arrive as strings and are not checked here.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

//setFontWeight(fontWeight) normal bold bolder lighter 100，200，300，400，500，600，700，800，900
internal object SetFontWeightApply : (Canvas, MyPaint, String) -> Unit {
    override fun invoke(canvas: Canvas, paint: MyPaint, value: String) {
        paint.fontWeight = value
    }
}
