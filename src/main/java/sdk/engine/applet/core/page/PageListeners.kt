package sdk.engine.applet.core.page

/**
 * Told when the soft or the applet's own keyboard changes height.
 */
interface KeyboardHeightObserver {
    fun onKeyboardHeightChanged(height: Int, orientation: Int, isShowing: Boolean)
}

/**
 * Told when a page is shown (with how it was opened) and hidden (with how it was left).
 */
interface PageDisplayListener {
    fun onPageShow(openType: String)
    fun onPageHide(closeType: String)
}
