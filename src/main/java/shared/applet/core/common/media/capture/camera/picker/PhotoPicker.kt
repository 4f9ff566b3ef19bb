package shared.applet.core.common.media.capture.camera.picker

import android.content.Intent
import shared.applet.core.common.media.capture.camera.CameraRecorder
import java.io.File

object PhotoPicker {

    /** The captured file: the one the result names, else the one the capture was asked to write. */
    @JvmStatic
    fun getPhoto(data: Intent?): File? {
        val named = data?.data?.takeIf { it.scheme == "file" }?.path?.let { File(it) }
        return (named ?: CameraRecorder.output)?.takeIf { it.isFile }
    }
}
