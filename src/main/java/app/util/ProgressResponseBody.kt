package app.util

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class ProgressResponseBody : ResponseBody {
  private val responseBody: ResponseBody
  private val progressListener: ResponseProgressListener
  private var source: BufferedSource? = null

  constructor(responseBody: ResponseBody, progressListener: ResponseProgressListener) : super() {
    this.responseBody = responseBody
    this.progressListener = progressListener
  }

  override fun contentType(): MediaType? {
    return responseBody.contentType()
  }

  override fun contentLength(): Long {
    return responseBody.contentLength()
  }

  override fun source(): BufferedSource {
    // The wrapper is built once and reused, so totalBytesRead keeps adding up across repeated
    // calls to source().
    if (source == null) {
      // Wrap up the source that needs to be wrapped
      source = wrapSource(responseBody.source()).buffer()
    }
    return source!!
  }

  // Wrap Source
  fun wrapSource(source: Source): Source {
    return object : ForwardingSource(source) {
      // Number of bytes currently read
      var totalBytesRead = 0L
      override fun read(
        buffer: Buffer,
        byteCount: Long
      ): Long {
        val bytesRead = super.read(buffer, byteCount)
        // Accumulate the total number of bytes read
        totalBytesRead += if (bytesRead != -1L) bytesRead else 0L

        // Incrementally call back the progress
        progressListener.onProgress(
          totalBytesRead,
          responseBody.contentLength(),
          bytesRead == -1L
        )
        return bytesRead
      }
    }
  }
}
