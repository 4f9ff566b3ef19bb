/*
 * Path action that closes the current subpath of the shared path without drawing anything.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import com.syvonix.lib.applet.page.components.canvas.vector.AnchorPath

internal object ClosePathAction : (Canvas, MyPaint, AnchorPath) -> Unit {
    override fun invoke(canvas: Canvas, paint: MyPaint, path: AnchorPath) {
        path.close()
    }
}
