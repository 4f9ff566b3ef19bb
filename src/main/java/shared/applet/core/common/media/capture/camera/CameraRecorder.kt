package shared.applet.core.common.media.capture.camera

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

/**
 * Has the system camera take a photo (media type IMAGE) or a video (VIDEO) into the save folder;
 * the result comes back to the activity under the request code, and PhotoPicker reads it.
 */
class CameraRecorder(private val activity: Activity) {

    private var video = false
    private var front = false
    private var maxDurationMs = 0
    private var saveDir: String? = null

    fun setMediaType(type: String) {
        video = type == "VIDEO"
    }

    fun setFrontCamera(front: Boolean) {
        this.front = front
    }

    fun setMaxDuration(ms: Int) {
        maxDurationMs = ms
    }

    fun setSaveDir(dir: String) {
        saveDir = dir
    }

    fun startCapture(requestCode: Int) {
        val dir = File(saveDir ?: activity.cacheDir.path).apply { mkdirs() }
        val file = File(dir, "capture_${System.currentTimeMillis()}" + if (video) ".mp4" else ".jpg")
        output = file
        val intent = Intent(if (video) MediaStore.ACTION_VIDEO_CAPTURE else MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.packageName + ".download", file))
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            .putExtra("android.intent.extras.CAMERA_FACING", if (front) 1 else 0)
        if (video && maxDurationMs > 0) intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxDurationMs / 1000)
        activity.startActivityForResult(intent, requestCode)
    }

    companion object {
        /** Where the last capture was asked to be written. */
        @JvmStatic
        var output: File? = null
            private set
    }
}
