/*
 * Two callbacks, show and close, with no arguments or result.
 */
package app.core.main.chat.listener.wiki

interface WikiPopListener {
    fun show()

    fun close()
}
