/*
 * Path action that clears the shared path so the next segments start a new path.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import com.syvonix.lib.applet.page.components.canvas.vector.AnchorPath

internal object ResetPathAction : (Canvas, MyPaint, AnchorPath) -> Unit {
    override fun invoke(canvas: Canvas, paint: MyPaint, path: AnchorPath) {
        path.reset()
    }
}
