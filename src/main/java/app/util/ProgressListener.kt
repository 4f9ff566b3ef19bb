package app.util

/**
 * byteCount is cumulative across writes, not the size of the latest write.
 */
interface ProgressListener {
  /**
   * @param byteCount Total number of bytes read/written
   * @param bytesTotal Total byte size
   * @param done Have you finished reading/writing?
   */
  fun onProgress(byteCount: Long, bytesTotal: Long, done: Boolean)
}
