/*
 * Draw callback that maps a line-cap name onto Paint.Cap; a name not in Canvas2DContext.LINE_CAPS
 * is ignored and the previous cap stays.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import android.graphics.Paint

/** setLineCap 设置线条的结束端点样式
 * butt：向线条的每个末端添加平直的边缘。
 * round：向线条的每个末端添加圆形线帽。
 * square：向线条的每个末端添加正方形线帽。*/
internal object SetLineCapApply : (Canvas, MyPaint, String) -> Unit {
    override fun invoke(canvas: Canvas, paint: MyPaint, value: String) {
        if (Canvas2DContext.LINE_CAPS.contains(value)) {
            // The name is upper-cased to match the enum constant, so "round" selects
            // Paint.Cap.ROUND.
            paint.strokeCap = Paint.Cap.valueOf(value.uppercase())
        }
    }
}
