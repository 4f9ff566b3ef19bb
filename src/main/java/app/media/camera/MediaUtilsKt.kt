/*
 * Camera and media helpers that swallow failures. One edits a camera's parameters, and the other
 * closes a metadata retriever in a way that suits the running API level.
 */
package app.media.camera

import android.hardware.Camera
import android.media.MediaMetadataRetriever
import android.os.Build

inline fun Camera?.updateParameters(block: (Camera.Parameters.() -> Unit)) {
    if (this != null) {
        try {
            // The fetched parameters are a copy, so block's changes apply only once they are
            // assigned back to the camera.
            parameters = parameters?.apply(block)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

@Suppress("NewApi")
fun MediaMetadataRetriever.closeCompat() {
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            close()
        } else {
            release()
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
