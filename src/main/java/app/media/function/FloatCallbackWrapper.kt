/*
 * Adapts a lambda to ProgressCallback by forwarding every value to it.
 */
package app.media.function

class FloatCallbackWrapper(private val block: (Float) -> Unit) : ProgressCallback {

    override fun onValue(value: Float) {
        block(value)
    }
}
