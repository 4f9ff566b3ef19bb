/*
 * Logs each camera error code under the preview's tag and takes no other action.
 */
package app.media.camera

import android.hardware.Camera
import com.syvonix.lib.applet.media.camera.CameraPreview
import com.syvonix.lib.applet.modules.log.FLog

object CameraErrorCallback : Camera.ErrorCallback {
    override fun onError(error: Int, camera: Camera?) {
        FLog.d(CameraPreview.TAG, "camera onError: $error")
    }
}
