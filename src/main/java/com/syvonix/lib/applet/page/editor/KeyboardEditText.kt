/*
 * CallbackEditText wraps each InputConnection the keyboard opens in a TextInputConnection. That
 * connection passes each committed text to the listeners added through addCallback, after the
 * wrapped connection has applied it. KeyboardEditText adds an id and an input or textarea type,
 * plus a custom-keyboard switch that keeps the system keyboard from opening on focus. Its state
 * starts at PRE_SHOW, and callers move it with setStateShow and setStateComplete.
 */
package com.syvonix.lib.applet.page.editor

import android.annotation.SuppressLint
import android.content.Context
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.widget.EditText

/**
 * An EditText that tells its listeners each text the keyboard commits.
 */
@SuppressLint("AppCompatCustomView")
open class CallbackEditText(context: Context) : EditText(context) {

    /**
     * Each connection gets this same list, so listeners added after a connection was created are
     * still called.
     */
    private val listeners = mutableListOf<TextInputConnection.TextCommitListener>()

    fun addCallback(listener: TextInputConnection.TextCommitListener) {
        listeners += listener
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? =
        super.onCreateInputConnection(outAttrs)?.let { TextInputConnection(it, listeners) }

    class TextInputConnection(target: InputConnection, private val listeners: List<TextCommitListener>) :
        InputConnectionWrapper(target, true) {

        interface TextCommitListener {
            fun onTextCommitted(text: CharSequence?, newCursorPosition: Int)
        }

        override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean {
            // The text is committed first. Listeners are told even when the commit returns false,
            // and the wrapped connection's result is returned.
            val done = super.commitText(text, newCursorPosition)
            listeners.forEach { it.onTextCommitted(text, newCursorPosition) }
            return done
        }
    }
}

/**
 * The native editor placed over a page's input or textarea: it carries the page's input id and
 * goes from waiting for the keyboard, to shown, to complete.
 */
@SuppressLint("ViewConstructor")
class KeyboardEditText(context: Context, val inputId: Long, val type: EditTextType) : CallbackEditText(context) {

    enum class EditTextType { INPUT, TEXTAREA }

    private enum class State { PRE_SHOW, SHOW, COMPLETE }

    private var state = State.PRE_SHOW
    private var customKeyboard = false

    fun isCustomKeyboard() = customKeyboard

    fun setCustomKeyboard(custom: Boolean) {
        customKeyboard = custom
        // A custom keyboard takes the system one's place, so focusing the field must not bring the
        // soft input up.
        showSoftInputOnFocus = !custom
    }

    /**
     * Being ready depends only on attachment to a window, not on the show state.
     */
    fun isReady() = isAttachedToWindow

    fun isPreShow() = state == State.PRE_SHOW

    fun isShowing() = state == State.SHOW

    fun setStateShow() {
        state = State.SHOW
    }

    fun setStateComplete() {
        state = State.COMPLETE
    }
}
