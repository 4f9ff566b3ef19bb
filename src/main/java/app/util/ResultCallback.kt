package app.util

/**
 * A callback carrying only an integer code.
 */
interface ResultCallback {
  fun onCode(code: Int)
}
