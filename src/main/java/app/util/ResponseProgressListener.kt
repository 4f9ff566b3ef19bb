package app.util

/**
 * bytesRead is cumulative, and done is true once the end of stream is read.
 */
interface ResponseProgressListener {
  /**
   * @param bytesRead total number of bytes read or written
   * @param bytesTotal total number of bytes
   * @param done is it completed
   */
  fun onProgress(bytesRead: Long, bytesTotal: Long, done: Boolean)
}
