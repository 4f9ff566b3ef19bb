/*
 * Draw action that starts a new contour at the point held in the To parameters; the canvas and
 * paint are unused.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas.vector.AnchorPath

object MoveToAction : (android.graphics.Canvas, MyPaint, AnchorPath, Canvas2DContext.To) -> Unit {

    override fun invoke(
        canvas: android.graphics.Canvas,
        paint: MyPaint,
        path: AnchorPath,
        params: Canvas2DContext.To
    ) {
        path.moveTo(params.x, params.y)
    }
}
