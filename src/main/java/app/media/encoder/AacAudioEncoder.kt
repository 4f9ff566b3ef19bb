/*
 * Encodes raw PCM chunks as 44.1 kHz mono AAC-LC through the base encoder pipeline. Each chunk's
 * timestamp is accumulated from the byte counts seen since the last stop. The encoded track goes
 * to a writer from the AV manager.
 */
package app.media.encoder

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import com.syvonix.lib.applet.media.av.AVManager

class AacAudioEncoder(avManager: AVManager) : AbstractAvEncoder<AacAudioEncoder.AudioData>(avManager, "video-encoder") {

    /**
     * Only the first size bytes are valid. Leaving bytes unused at the end marks end of stream.
     */
    class AudioData(val size: Int, val bytes: ByteArray) {
        init {
            if (size > bytes.size) {
                throw IllegalArgumentException("size can not be larger than bytes.size")
            }
        }
    }

    private val sampleRate = 44100
    private val channelCount = 1
    private val bitRate = 64000

    private var presentationTimeUs = 0L

    override fun AudioData.computePresentationTimeUs(): Long {
        // Adds the chunk's duration, assuming two bytes per sample. For example, 4096 bytes /
        // (44100*1*2) * 1e6 adds 46439 µs.
        presentationTimeUs += (size * 1.0 / (sampleRate * channelCount * 2) * 1e6).toLong()
        return presentationTimeUs
    }

    override fun AudioData.toBytes(): ByteArray {
        // A fully used array is returned as is. Otherwise only the first size bytes are copied.
        return if (bytes.size == size) {
            bytes
        } else {
            ByteArray(size).also {
                System.arraycopy(bytes, 0, it, 0, size)
            }
        }
    }

    /**
     * Any chunk shorter than its array counts as end of stream.
     */
    override fun AudioData.isEndOfStream(): Boolean = bytes.size > size

    override fun onStop() {
        super.onStop()
        // Resetting makes the next session's timestamps start from zero again.
        presentationTimeUs = 0
    }

    override fun createCodec(): MediaCodec =
            MediaCodec.createEncoderByType("audio/mp4a-latm")

    override fun createOutputInfo(avManager: AVManager, outputFormat: MediaFormat): AVManager.TrackWriter =
            avManager.createTrackWriter(outputFormat)!!

    override fun createMediaFormat(): MediaFormat {
        val result = MediaFormat.createAudioFormat("audio/mp4a-latm", sampleRate, channelCount)
        result.setString(MediaFormat.KEY_MIME, "audio/mp4a-latm")
        result.setInteger(MediaFormat.KEY_BIT_RATE, bitRate)
        result.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
        result.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 8192)
        return result
    }
}
