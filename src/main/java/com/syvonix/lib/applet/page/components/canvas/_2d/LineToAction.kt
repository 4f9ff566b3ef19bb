/*
 * Appends a straight segment ending at the given point to the path; the canvas and paint are not
 * used.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import com.syvonix.lib.applet.page.components.canvas.vector.AnchorPath

object LineToAction : (Canvas, MyPaint, AnchorPath, Canvas2DContext.To) -> Unit by { _: Canvas, paint: MyPaint, path: AnchorPath, to: Canvas2DContext.To ->
    path.lineTo(to.x, to.y)
}
