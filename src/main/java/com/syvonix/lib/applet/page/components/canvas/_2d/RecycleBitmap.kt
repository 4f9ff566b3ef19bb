/*
 * Frees a bitmap's pixel memory, so the bitmap must not be drawn or read afterwards.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Bitmap

object RecycleBitmap : (Bitmap) -> Unit by { bitmap ->
    bitmap.recycle()
}
