/*
 * Adapts a four-argument draw callback to take a Pair, passing its first and second values on
 * unchanged.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

class PairOnDraw3(
    private val onDraw: (Canvas, MyPaint, Any?, Any?) -> Unit
) : Function3<Canvas, MyPaint, Pair<*, *>, Unit> by { canvas, paint, pair ->
    onDraw(canvas, paint, pair.first, pair.second)
}
