package app.media.function

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri

/**
 * What a video compression reads and writes: the input (a path or content uri), the output path,
 * the output size (the source's scaled by quality) and the bitrate and frame rate.
 */
class CompressOptions private constructor(
    val input: String,
    val output: String,
    val outWidth: Int,
    val outHeight: Int,
    val bitrate: Int,
    val frameRate: Int
) {
    class Builder private constructor(private val input: String, private val width: Int, private val height: Int) {
        private var output = ""
        private var quality = 1f
        private var bitrate = -1
        private var fps = -1

        fun setOutputPath(path: String) = apply { output = path }
        fun setQuality(quality: Float) = apply { this.quality = quality }
        fun setBitrate(bitrate: Int) = apply { this.bitrate = bitrate }
        fun setFps(fps: Int) = apply { this.fps = fps }

        /** Sizes are kept even, as video encoders need. */
        fun build() = CompressOptions(input, output, (width * quality).toInt() / 2 * 2, (height * quality).toInt() / 2 * 2, bitrate, fps)

        companion object {
            /** The source's own size, read from its metadata. */
            private fun sized(input: String, setSource: MediaMetadataRetriever.() -> Unit): Builder {
                val retriever = MediaMetadataRetriever()
                return try {
                    retriever.setSource()
                    fun read(key: Int) = retriever.extractMetadata(key)?.toIntOrNull() ?: 0
                    Builder(input, read(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH), read(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
                } catch (e: RuntimeException) {
                    Builder(input, 0, 0)
                } finally {
                    retriever.release()
                }
            }

            /** Only what the caller sets changes; the size stays the source's unless a quality is set. */
            @JvmStatic
            fun empty(path: String) = fromFile(path)

            @JvmStatic
            fun fromFile(path: String) = sized(path) { setDataSource(path) }

            @JvmStatic
            fun fromPath(path: String, output: String) = fromFile(path).setOutputPath(output).build()

            @JvmStatic
            fun fromUri(context: Context, uri: Uri, output: String) = sized(uri.toString()) { setDataSource(context, uri) }.setOutputPath(output).build()
        }
    }
}
