package app.util

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

/**
 * Every member is delegated to requestBody. Only writing is routed through the counting sink from
 * wrapSink.
 */
class ProgressRequestBody : RequestBody {
  private val requestBody: RequestBody
  private val progressListener: ProgressListener

  constructor(requestBody: RequestBody, progressListener: ProgressListener) : super() {
    this.requestBody = requestBody
    this.progressListener = progressListener
  }

  override fun contentType(): MediaType? {
    return requestBody.contentType()
  }

  override fun contentLength(): Long {
    return requestBody.contentLength()
  }

  override fun writeTo(sink: BufferedSink) {
    val progressSink = wrapSink(sink).buffer()
    requestBody.writeTo(progressSink)
    progressSink.flush()
  }

  // Wrap the sink to count the bytes written
  fun wrapSink(sink: Sink): Sink {
    return object : ForwardingSink(sink) {
      private var contentLength = 0L
      private var bytesWritten = 0L
      override fun write(source: Buffer, byteCount: Long) {

        // Progress is reported only after the delegate write returns, so a write that throws
        // reports nothing.
        super.write(source, byteCount)
        // The total is read lazily on the first write. If contentLength() gives 0, it is read again on every
        // write. With contentLength() of 1000 and writes of 400 and 600, the listener gets (400, 1000, false),
        // then (1000, 1000, true).
        if (contentLength == 0L) {
          // Get the total size of bytes from contentLength
          contentLength = this@ProgressRequestBody.contentLength()
        }
        // Incrementally call back the progress
        bytesWritten += byteCount
        progressListener.onProgress(bytesWritten, contentLength, bytesWritten == contentLength)
      }
    }
  }
}
