/*
 * Draw callback that empties the AnchorPath it is given; the canvas and paint are not touched, so
 * only the path state changes.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

import com.syvonix.lib.applet.page.components.canvas.vector.AnchorPath

//清空path
internal object ResetPathApply : (Canvas, MyPaint, AnchorPath) -> Unit {
    override fun invoke(canvas: Canvas, paint: MyPaint, path: AnchorPath) {
        path.reset()
    }
}
