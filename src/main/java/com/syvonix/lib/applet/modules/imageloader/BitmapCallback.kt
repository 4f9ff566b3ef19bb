/*
 * Receives a bitmap load's result: the bitmap, or a failure.
 */
package com.syvonix.lib.applet.modules.imageloader

import android.graphics.Bitmap

interface BitmapCallback {
    fun onLoadSuccess(r: Bitmap)
    fun onLoadFailure()
}
