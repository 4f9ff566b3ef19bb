/*
 * Feeds one PCM chunk through the AAC encoder into a recording file and checks the encoded bytes
 * reach it. Robolectric's shadow codec is registered as the AAC encoder and XORs every byte with
 * 0x5a, so the test computes the expected output itself and searches the file for it.
 */
package app.media.encoder

import com.syvonix.lib.applet.media.av.AVManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaCodec
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class AacAudioEncoderTest {

    @Test
    fun pcmChunksAreEncodedIntoTheRecordingsAudioTrack() {
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", ShadowMediaCodec.CodecConfig(8192, 8192) { input, output ->
            while (input.hasRemaining()) output.put((input.get().toInt() xor 0x5a).toByte())
        })
        val file = File.createTempFile("audio", ".mp4")
        val manager = AVManager(file.path, 1)
        val encoder = AacAudioEncoder(manager)
        encoder.onStart()
        encoder.onData(AacAudioEncoder.AudioData(8, "pcm-data".toByteArray()))
        val encoded = "pcm-data".toByteArray().map { (it.toInt() xor 0x5a).toByte() }.toByteArray()
        val end = System.currentTimeMillis() + 5000
        // Polls for up to five seconds; ISO-8859-1 maps each byte to exactly one char, so a
        // substring search matches the raw bytes.
        while (System.currentTimeMillis() < end && !String(Files.readAllBytes(file.toPath()), Charsets.ISO_8859_1).contains(String(encoded, Charsets.ISO_8859_1))) {
            Thread.sleep(20)
        }
        encoder.onStop()
        // The manager must report started once the encoder has written its track.
        assertTrue(manager.isStarted())
        assertTrue(String(Files.readAllBytes(file.toPath()), Charsets.ISO_8859_1).contains(String(encoded, Charsets.ISO_8859_1)))
    }
}
