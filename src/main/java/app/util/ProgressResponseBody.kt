package app.util

import j.g.a.a.e.d.d0
import j.g.a.a.e.d.h_2
import j.g.a.a.e.e.c
import j.g.a.a.e.e.e_2
import j.g.a.a.e.e.m_2
import j.g.a.a.e.e.s_2

class ProgressResponseBody : h_2 {
  private val responseBody: h_2
  private val progressListener: ResponseProgressListener
  private var source: e_2? = null

  constructor(responseBody: h_2, progressListener: ResponseProgressListener) : super() {
    this.responseBody = responseBody
    this.progressListener = progressListener
  }

  override fun F(): d0? {
    return responseBody.F()
  }

  override fun z(): Long {
    return responseBody.z()
  }

  override fun I(): e_2 {
    // The wrapper is built once and reused, so totalBytesRead keeps adding up across repeated
    // calls to I().
    if (source == null) {
      // Wrap up the source that needs to be wrapped
      source = m_2.b(wrapSource(responseBody.I()))
    }
    return source!!
  }

  // Wrap Source
  fun wrapSource(source: s_2): s_2 {
    return object : j.g.a.a.e.e.h_2(source) {
      // Number of bytes currently read
      var totalBytesRead = 0L
      override fun q0(
        buffer: c?,
        byteCount: Long
      ): Long {
        val bytesRead = super.q0(buffer, byteCount)
        // Accumulate the total number of bytes read
        totalBytesRead += if (bytesRead != -1L) bytesRead else 0L

        // Incrementally call back the progress
        progressListener.onProgress(
          totalBytesRead,
          responseBody.z(),
          bytesRead == -1L
        )
        return bytesRead
      }
    }
  }
}
