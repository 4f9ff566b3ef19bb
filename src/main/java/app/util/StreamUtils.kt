/*
 * Closes each non-null argument; a throwing close is ignored so later ones still run.
 */
package app.util

import java.io.Closeable

object StreamUtils {
    @JvmStatic
    fun closeAll(vararg closeables: Closeable?) {
        closeables.forEach {
            try {
                it?.close()
            } catch (ignored: Exception) {
            }
        }
    }
}
