/*
 * Contract for a web-page text input component: it exposes its edit text, selection and last
 * update time, applies values, cursor and properties by input id, and follows the pause, resume
 * and destroy lifecycle.
 */
package app.webview.input

import com.syvonix.lib.applet.page.editor.KeyboardEditText

import app.sdk.runtime.core.webview.WebComponent

interface TextInputController : WebComponent {
    fun getLastUpdateTime(): Long

    var editText: KeyboardEditText

    fun getSelection(): Pair<Int, Int>?

    fun setCursorPosition(inputId: String?, extra: String?)

    fun setInputValue(inputId: String?, value: String?)

    fun updateTextProperties(inputId: String?, extra: String?)

    fun hideKeyboard()

    fun dispatchEvent(event: String?, extra: String?)

    fun setKeyboardType(type: String)

    fun clearFocus()

    fun onPause()

    fun onResume()

    fun onDestroy()
}
