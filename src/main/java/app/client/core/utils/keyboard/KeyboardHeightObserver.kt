package app.client.core.utils.keyboard

/** Told the soft keyboard's height (0 when hidden) whenever it changes. */
interface KeyboardHeightObserver {
    fun onKeyboardHeightChanged(height: Int, orientation: Int)
}
