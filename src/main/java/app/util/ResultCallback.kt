/*
 * Callback reporting an integer code. As a fun interface, it accepts a lambda.
 */
package app.util

fun interface ResultCallback {
  fun onCode(code: Int)
}
