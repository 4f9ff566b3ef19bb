/*
 * Gives an offscreen canvas the inherited 2D drawing context, but refuses to export it to a
 * temporary file.
 */
package com.syvonix.lib.applet.page.components.canvas.offscreen

import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext
import java.io.File

class OffScreenCanvasContext(offscreenCanvas: OffScreenCanvas) : Canvas2DContext(offscreenCanvas) {

    companion object {
        const val TAG = "OffScreenCanvasContext"
    }

    override fun canvasToTempFilePath(
        tempDir: File,
        x: Float,
        y: Float,
        width: Float,
        height: Float,
        destWidth: Int,
        destHeight: Int,
        fileType: String,
        quality: Float,
        onSuccess: (File) -> Unit,
        onFail: (Throwable) -> Unit
    ) {
        // Reports the failure through onFail instead of throwing, so onSuccess is never called and
        // the directory, region, size and format arguments go unused.
        onFail.invoke(UnsupportedOperationException("Offscreen canvas do not support this function."))
    }
}
