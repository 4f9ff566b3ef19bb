package app.media.function

import android.content.Context

/**
 * Stand-in for the video compressor's re-encoder, which decodes the input and encodes it again at
 * the output size, bitrate and frame rate with the device's video codecs (none under this host):
 * process() reports that it can't compress, and the caller's failure path answers the applet.
 */
class VideoCompressorBuilder private constructor(private val context: Context) {
    private var input = ""
    private var output = ""
    private var progress: ProgressCallback? = null

    fun input(path: String) = apply { input = path }
    fun output(path: String) = apply { output = path }
    fun outWidth(width: Int) = this
    fun outHeight(height: Int) = this
    fun bitrate(bitrate: Int) = this
    fun frameRate(frameRate: Int) = this
    fun dropFrames(drop: Boolean) = this
    fun progressListener(listener: ProgressCallback?) = apply { progress = listener }

    fun process() {
        throw UnsupportedOperationException("video re-encoding is not available: $input")
    }

    companion object {
        @JvmStatic
        fun create(context: Context) = VideoCompressorBuilder(context)
    }
}
