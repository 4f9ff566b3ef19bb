package com.syvonix.lib.applet.media.av

import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import java.nio.ByteBuffer

/**
 * Writes the encoded tracks of one recording into an mp4 file. The file starts once each of its
 * trackCount tracks has been added; samples are written only after that.
 */
class AVManager(outputPath: String, private val trackCount: Int) {

    private val muxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
    private var addedTracks = 0

    @Volatile
    private var started = false

    fun isStarted(): Boolean = started

    @Synchronized
    fun createTrackWriter(format: MediaFormat): TrackWriter? {
        if (started) {
            return null
        }
        val track = muxer.addTrack(format)
        if (++addedTracks == trackCount) {
            muxer.start()
            started = true
        }
        return object : TrackWriter {
            override fun writeSampleData(buffer: ByteBuffer, info: MediaCodec.BufferInfo) {
                synchronized(this@AVManager) {
                    muxer.writeSampleData(track, buffer, info)
                }
            }
        }
    }

    /**
     * Finishes the file. It throws when the file never started (a track was not added).
     */
    @Synchronized
    fun stop() {
        try {
            muxer.stop()
        } finally {
            muxer.release()
        }
    }

    interface TrackWriter {
        fun writeSampleData(buffer: ByteBuffer, info: MediaCodec.BufferInfo)
    }
}
