package com.syvonix.lib.applet.page

import com.syvonix.lib.applet.main.FinAppHomeActivity

/**
 * The applet's keyboard height: set as the soft or the applet's keyboard shows and hides, and
 * passed on to the editor of the current page, which moves with it.
 */
class KeyboardHeightProvider(private val activity: FinAppHomeActivity) {

    private var keyboardHeight = 0

    fun getKeyboardHeight(): Int = keyboardHeight

    fun a(): Int = keyboardHeight

    fun notifyKeyboardHeight(height: Int, showing: Boolean) {
        keyboardHeight = if (showing) height else 0
        activity.finAppletContainer.getCurrentPage()?.currentPageCore?.textEditorManager?.onKeyboardHeightChanged(keyboardHeight)
    }
}
