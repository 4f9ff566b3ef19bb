/*
 * Each call returns a new identity Matrix, so callers never share an instance.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Matrix

object NewMatrix : () -> Matrix {
    override fun invoke(): Matrix = Matrix()
}
