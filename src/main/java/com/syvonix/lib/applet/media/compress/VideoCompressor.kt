/*
 * Runs a blocking video compression configured from CompressOptions, then reports the elapsed time
 * and whether the output file exists. compressAsync runs the same work through AsyncUtils and
 * turns fractional progress into integer codes.
 */
package com.syvonix.lib.applet.media.compress

import android.content.Context
import app.media.function.CompressOptions
import app.media.function.FloatCallbackWrapper
import app.media.function.VideoCompressorBuilder
import app.util.CallbackTask
import app.util.FileUtils
import com.syvonix.lib.applet.utils.AsyncUtils
import java.io.File
import kotlin.math.roundToInt

object VideoCompressor {
    fun compress(context: Context, options: CompressOptions, onProgress: ((progress: Float) -> Unit)? = null): CompressResult {
        val start = System.currentTimeMillis()
        val output = File(options.output)
        FileUtils.mkdirs(output.parentFile)
        // An existing file is deleted first, so the later exists check reflects this run rather
        // than a leftover.
        if (output.exists()) {
            output.delete()
        }

        val compressor = VideoCompressorBuilder.create(context)
        compressor.input(options.input)
        compressor.output(options.output)
        compressor.outWidth(options.outWidth)
        compressor.outHeight(options.outHeight)
        compressor.bitrate(options.bitrate)
        compressor.frameRate(options.frameRate)
        compressor.dropFrames(true)
        // A progress listener is attached only when the caller passes one.
        compressor.progressListener(onProgress?.let { FloatCallbackWrapper(it) })

        compressor.process()

        val end = System.currentTimeMillis()

        // Success means only that the output file exists after process returns.
        return CompressResult(output, end - start, output.exists())
    }

    fun compressAsync(context: Context, options: CompressOptions): CallbackTask<Unit, CompressResult> {
        // Progress is scaled and rounded, e.g. 0.456 becomes 46.
        return AsyncUtils.runAsync { progressUpdater ->
            compress(context, options) { progress ->
                progressUpdater.onCode((progress * 100).roundToInt())
            }
        }
    }

    class CompressResult(val output: File, private val timeCostMills: Long, val success: Boolean){
        override fun toString(): String {
            // Integer division truncates, so 1999 ms prints as 1 sec.
            return "CompressResult(output=${output.absolutePath}, timeCostMills=${timeCostMills / 1000} sec, success=$success)"
        }
    }
}
