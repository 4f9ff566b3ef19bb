/*
 * Supplies a newly allocated identity matrix every time it is called.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Matrix

internal object NewMatrixProvider : () -> Matrix {
    override fun invoke(): Matrix {
        return Matrix()
    }

}
