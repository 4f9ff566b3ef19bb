/*
 * Drives a MediaCodec encoder for a worker. onStart builds and starts the codec and spawns an
 * output thread. onData pushes each item into a free input buffer, and the output thread drains
 * encoded buffers into a track writer while the stop flag is clear. Subclasses supply the codec,
 * formats, byte conversion, timestamps and end-of-stream test. The writer is created when the
 * codec first reports its output format, and written timestamps are shifted so the first sample
 * lands at zero.
 */
package app.media.encoder

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Build
import android.os.SystemClock
import com.syvonix.lib.applet.media.av.AVManager
import com.syvonix.lib.applet.media.av.AVWorker

@Suppress("PrivatePropertyName")
abstract class AbstractAvEncoder<D>(
        private val avManager: AVManager,
        name: String
) : AVWorker<D>(name) {

    /**
     * Shared by the data thread and the output thread. It is null before start and after stop.
     */
    private var codec: MediaCodec? = null
    private var listener: AVManager.TrackWriter? = null
    private var baseTimeUs = 0L
    /**
     * Volatile so the output thread sees the flag that onStop writes.
     */
    @Volatile
    private var stopped: Boolean = false

    override fun onData(data: D) {
        // Data arriving before start or after stop is dropped.
        val e = codec ?: return
        val bs = data.toBytes()
        // A timeout of zero means no waiting, so an item is dropped when no input buffer is free.
        val bufferIndex = e.dequeueInputBuffer(0)
        if (bufferIndex < 0) {
            return
        }
        val buffer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) codec!!.getInputBuffer(bufferIndex) else codec!!.inputBuffers[bufferIndex]
        if (buffer == null) {
            return
        }
        buffer.clear()
        buffer.put(bs)
        // The timestamp is taken only after a buffer is secured, so dropped items do not advance a
        // subclass's clock.
        val ptus = data.computePresentationTimeUs()

        // The end-of-stream buffer is queued with zero length, so its copied bytes are not
        // encoded.
        if (data.isEndOfStream()) {
            codec!!.queueInputBuffer(bufferIndex, 0, 0, ptus, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
        } else {
            codec!!.queueInputBuffer(bufferIndex, 0, bs.size, ptus, 0)
        }
    }

    override fun onStart() {
        val format = createMediaFormat()
        // If creating or configuring with the main format fails, that codec is released and a
        // fresh one is configured with the spare format. Without a spare format, start fails.
        codec = try {
            val tmp = createCodec()
            try {
                tmp.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            } catch (e: Throwable) {
                tmp.release()
                throw e
            }
            tmp
        } catch (e: Throwable) {
            createCodec().apply {
                val fmt = createSpareMediaFormat() ?: throw IllegalStateException("No media format created by onCreateMediaFormat nor onCreateSpareMediaFormat")
                configure(fmt, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            }
        }
        codec!!.start()
        stopped = false
        startOutputThread()
    }

    override fun onStop() {
        stopped = true
        codec?.apply {
            flush()
            stop()
            release()
        }
        codec = null
        listener = null
        baseTimeUs = 0
    }

    abstract fun createCodec(): MediaCodec

    abstract fun createOutputInfo(
            avManager: AVManager,
            outputFormat: MediaFormat
    ): AVManager.TrackWriter

    abstract fun D.isEndOfStream(): Boolean

    open fun createSpareMediaFormat(): MediaFormat? = null

    abstract fun createMediaFormat(): MediaFormat

    abstract fun D.computePresentationTimeUs(): Long

    abstract fun D.toBytes(): ByteArray

    fun startOutputThread() {
        Thread(object : Runnable {
            override fun run() {
                val bufferInfo = MediaCodec.BufferInfo()
                // Polls with a zero timeout, so the thread spins rather than blocks. A failed
                // dequeue is just retried.
                while (!stopped) {
                    val outBufferIndex = try {
                        codec!!.dequeueOutputBuffer(bufferInfo, 0)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        continue
                    }
                    if (outBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        // Only the first format change of a session creates the writer.
                        if (listener == null) {
                            listener = createOutputInfo(avManager, codec!!.outputFormat)
                        }
                        continue
                    } else if (outBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER || outBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                        // try again later
                        continue
                    }
                    var bufferIndex = outBufferIndex
                    // Drains consecutive ready buffers, and a negative index returns control to
                    // the outer loop.
                    while (bufferIndex >= 0 && !stopped) {
                        // Holds the current buffer and retries every 10 ms until the manager has
                        // started.
                        if (!avManager.isStarted()) {
                            SystemClock.sleep(10)
                            continue
                        }
                        if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
                            // Codec config data is passed on with zero size, so the writer
                            // receives none of its bytes.
                            bufferInfo.size = 0
                        }
                        if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                            break
                        }
                        val outBuffer = try {
                            codec!!.outputBuffers[bufferIndex]
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            break
                        }
                        // Limits the buffer to the valid region given by offset and size.
                        outBuffer.position(bufferInfo.offset)
                        outBuffer.limit(bufferInfo.offset + bufferInfo.size)
                        // For example, if the first sample is at 46439 µs, the next at 92878 µs is
                        // written as 46439. A first time of zero leaves the base at zero, which
                        // subtracts nothing.
                        if (baseTimeUs == 0L) {
                            // The first sample's time becomes the base,
                            // so the written timestamps start at zero.
                            baseTimeUs = bufferInfo.presentationTimeUs
                        }
                        bufferInfo.presentationTimeUs -= baseTimeUs
                        try {
                            /////////////////////////////////////////
                            // NOTE && WARN: Cannot store the data from the buffer returned here
                            // (such as using outBuffer and bufferInfo directly outside the
                            // following two lines of the code) for any i+n (n>0) time points,
                            // since it comes from a pre-allocated buffer and might get overwritten.
                            /////////////////////////////////////////
                            listener!!.writeSampleData(outBuffer, bufferInfo)
                            codec!!.releaseOutputBuffer(bufferIndex, false)
                            // Fetches the next ready buffer directly. A negative result ends the
                            // inner drain.
                            bufferIndex = codec!!.dequeueOutputBuffer(bufferInfo, 0)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            try {
                                // The output buffer is returned to the codec even when writing
                                // fails, so it can be reused.
                                codec?.releaseOutputBuffer(bufferIndex, false)
                            } catch (ignored: Throwable) {
                            }
                            break
                        }
                    }
                }
            }
        }).apply {
            // Names the thread after the worker.
            name = "${this@AbstractAvEncoder.name}-data-waiter"
        }.start()
    }
}
