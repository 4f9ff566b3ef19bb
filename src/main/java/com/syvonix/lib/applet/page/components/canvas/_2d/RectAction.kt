/*
 * Adds the parsed rectangle to the path; the canvas and paint are not used here.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import com.syvonix.lib.applet.page.components.canvas.vector.AnchorPath

object RectAction : (Canvas, MyPaint, AnchorPath, Canvas2DContext.Rect) -> Unit by { _: Canvas, paint: MyPaint, path: AnchorPath, rect: Canvas2DContext.Rect ->
    path.addRect(rect.rect)
}
