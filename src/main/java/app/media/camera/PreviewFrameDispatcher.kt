/*
 * Passes each non-null camera preview frame, with the current preview size, to every frame
 * callback registered on the preview.
 */
package app.media.camera

import android.hardware.Camera
import app.sdk.media.camera.api.CameraView.FrameCallback as FrameListener
import com.syvonix.lib.applet.media.camera.CameraPreview
import java.util.LinkedList

class PreviewFrameDispatcher(private val player: CameraPreview) : Camera.PreviewCallback {

    private val callbacks = LinkedList<FrameListener>()

    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        if (data != null) {
            // The callbacks are iterated from this copy, which is cleared after dispatch.
            // Callbacks added to or removed from the preview during dispatch do not change this
            // frame's loop.
            callbacks.addAll(player.frameCallbacks)
            callbacks.forEach {
                it.onPreviewFrame(data, player.getPreviewSize())
            }
            callbacks.clear()
        }
    }
}
