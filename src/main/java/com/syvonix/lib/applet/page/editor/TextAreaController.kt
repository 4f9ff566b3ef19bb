/*
 * Routes a page's text-input calls to two editors, one for inputs and one for textareas. show
 * records which editor is current, and setParams, setInputValue and keyboard-height changes then
 * go to that one. Each show or update stamps lastUpdateTime. Most calls first check that editText
 * has been set and, until then, do nothing or return -1 or null. onDestroy empties the layer the
 * editors were given.
 */
package com.syvonix.lib.applet.page.editor

import android.widget.FrameLayout
import app.webview.input.InputEditor
import app.webview.input.TextAreaEditor
import app.webview.input.TextInputController
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.utils.KeyboardUtils
import org.json.JSONObject

/**
 * A page's native text editing: the input and textarea editors, the one now shown, and the
 * keyboard heights they follow.
 */
class TextAreaController(
    private val activity: FinAppHomeActivity,
    private val pageCore: PageCore,
    private val layer: FrameLayout
) : TextInputController {

    private val inputEditor = InputEditor(activity, pageCore, layer)
    private val textAreaEditor = TextAreaEditor(activity, pageCore, layer)
    private var current: TextEditor? = null
    private var lastUpdateTime = 0L
    override lateinit var editText: KeyboardEditText

    /**
     * Reading a lateinit property before it is set throws, so this check guards each use of
     * editText.
     */
    private fun shown() = ::editText.isInitialized

    fun showKeyboard(params: String?, callbackIds: String?) = show(inputEditor, KeyboardEditText.EditTextType.INPUT, params, callbackIds)

    fun showTextAreaKeyboard(params: String?, callbackIds: String?) =
        show(textAreaEditor, KeyboardEditText.EditTextType.TEXTAREA, params, callbackIds)

    private fun show(editor: TextEditor, type: KeyboardEditText.EditTextType, params: String?, callbackIds: String?) {
        current = editor
        lastUpdateTime = System.currentTimeMillis()
        editor.show(type, params, callbackIds)
    }

    fun updateInput(params: String?, callbackIds: String?) {
        lastUpdateTime = System.currentTimeMillis()
        inputEditor.updateInput(params, callbackIds)
    }

    fun updateTextArea(params: String?, callbackIds: String?) {
        lastUpdateTime = System.currentTimeMillis()
        textAreaEditor.updateInput(params, callbackIds)
    }

    fun setParams(params: String) {
        // Goes to whichever editor was last shown; before any show, nothing happens.
        current?.updateInput(params, null)
    }

    /**
     * -1 means no editor has been set up yet.
     */
    fun getCurrentInputId(): Long = if (shown()) editText.inputId else -1L

    fun getSelectedTextRange(): Pair<Int, Int>? = getSelection()

    fun onKeyboardHeightChanged(height: Int) {
        if (shown()) current?.onKeyboardHeightChanged(height)
    }

    /** The done button of a textarea's confirm bar. */
    fun confirmTextArea() {
        // The confirm goes to the textarea editor even when the input editor is current, and then
        // the keyboard is hidden.
        textAreaEditor.sendKeyboardConfirm()
        hideKeyboard()
    }

    override fun getLastUpdateTime(): Long = lastUpdateTime

    override fun getSelection(): Pair<Int, Int>? =
        if (shown() && editText.hasFocus()) Pair(editText.selectionStart, editText.selectionEnd) else null

    override fun setCursorPosition(inputId: String?, extra: String?) {
        // Reads extra as JSON such as {"cursor": 3}; null extra reads as {} and gives -1, and
        // malformed JSON throws JSONException. A position outside 0..length is ignored: with
        // "abc", cursor 3 moves to the end and 4 does nothing.
        val cursor = JSONObject(extra ?: "{}").optInt("cursor", -1)
        if (shown() && cursor in 0..editText.length()) editText.setSelection(cursor)
    }

    override fun setInputValue(inputId: String?, value: String?) {
        // A null value is passed on as an empty string.
        if (shown()) current?.setInputValue(value.orEmpty())
    }

    override fun updateTextProperties(inputId: String?, extra: String?) = setParams(extra ?: "{}")

    override fun hideKeyboard() {
        // The page's keyboard object is called first, even when no editor has been set up yet.
        pageCore.idKeyboard.b()
        if (!shown()) return
        KeyboardUtils.hideSoftInput(activity, editText)
        editText.clearFocus()
    }

    override fun dispatchEvent(event: String?, extra: String?) = pageCore.subscribeHandler(event, extra)

    override fun setKeyboardType(type: String) {
        pageCore.idKeyboard.keyboardType = type
    }

    override fun clearFocus() {
        if (shown()) editText.clearFocus()
    }

    /**
     * Pausing hides the keyboard; resuming does not bring it back.
     */
    override fun onPause() = hideKeyboard()

    override fun onResume() {}

    override fun onDestroy() {
        layer.removeAllViews()
    }
}
