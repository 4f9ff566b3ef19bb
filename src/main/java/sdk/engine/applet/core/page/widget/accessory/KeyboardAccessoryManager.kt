package sdk.engine.applet.core.page.widget.accessory

import com.syvonix.lib.applet.page.widgets.accessory.KeyboardAccessoryItem

/**
 * The bars a page puts above the keyboard for its inputs, shown while that input's keyboard is up.
 */
interface KeyboardAccessoryManager {
    fun insert(keyboardHeight: Int, params: String?, callbackIds: String?)
    fun update(params: String?, callbackIds: String?)
    fun remove(params: String?, callbackIds: String?)
    fun showAccessory(inputId: Long, keyboardHeight: Int): Boolean
    fun hideAccessory(keyboardHeight: Long)
    fun getAccessory(inputId: Long): KeyboardAccessoryItem?
    fun onDestroy()

    /** The height of the accessory shown, 0 when none is. */
    fun a(): Int
}
