package app.media.encoder

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import com.syvonix.lib.applet.media.av.AVManager

/**
 * Encodes I420 frames of width x height as H.264 into a video track of avManager's file.
 */
class H264VideoEncoder(avManager: AVManager, private val width: Int, private val height: Int) : AbstractAvEncoder<H264VideoEncoder.VideoFrame>(avManager, "video-encoder") {

    /**
     * An I420 frame and the time it arrived, in µs.
     */
    class VideoFrame(val bytes: ByteArray, val timeUs: Long)

    private val frameRate = 30
    private val bitRate = 2000000

    override fun VideoFrame.computePresentationTimeUs(): Long = timeUs

    override fun VideoFrame.toBytes(): ByteArray = bytes

    override fun VideoFrame.isEndOfStream(): Boolean = false

    override fun createCodec(): MediaCodec =
            MediaCodec.createEncoderByType("video/avc")

    override fun createOutputInfo(avManager: AVManager, outputFormat: MediaFormat): AVManager.TrackWriter =
            avManager.createTrackWriter(outputFormat)!!

    override fun createMediaFormat(): MediaFormat {
        val result = MediaFormat.createVideoFormat("video/avc", width, height)
        result.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar)
        result.setInteger(MediaFormat.KEY_BIT_RATE, bitRate)
        result.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate)
        // A key frame each second.
        result.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
        return result
    }
}
