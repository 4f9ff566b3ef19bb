package app.util

import j.g.a.a.e.d.d
import j.g.a.a.e.d.d0
import j.g.a.a.e.e.c
import j.g.a.a.e.e.g_2
import j.g.a.a.e.e.m_2
import j.g.a.a.e.e.r_2

/**
 * Every member is delegated to requestBody. Only writing is routed through the counting sink from
 * wrapSink.
 */
class ProgressRequestBody : d {
  private val requestBody: d
  private val progressListener: ProgressListener

  constructor(requestBody: d, progressListener: ProgressListener) : super() {
    this.requestBody = requestBody
    this.progressListener = progressListener
  }

  override fun h(): d0? {
    return requestBody.h()
  }

  override fun a(): Long {
    return requestBody.a()
  }

  override fun g(sink: j.g.a.a.e.e.d) {
    val progressSink = m_2.a(wrapSink(sink))
    requestBody.g(progressSink)
    progressSink.flush()
  }

  // Wrap the sink to count the bytes written
  fun wrapSink(sink: r_2): r_2 {
    return object : g_2(sink) {
      private var contentLength = 0L
      private var bytesWritten = 0L
      override fun u0(source: c?, byteCount: Long) {

        // Progress is reported only after the delegate write returns, so a write that throws
        // reports nothing.
        super.u0(source, byteCount)
        // The total is read lazily on the first write. If a() gives 0, it is read again on every
        // write. With a() of 1000 and writes of 400 and 600, the listener gets (400, 1000, false),
        // then (1000, 1000, true).
        if (contentLength == 0L) {
          // Get the total size of bytes from contentLength
          contentLength = this@ProgressRequestBody.a()
        }
        // Incrementally call back the progress
        bytesWritten += byteCount
        progressListener.onProgress(bytesWritten, contentLength, bytesWritten == contentLength)
      }
    }
  }
}
