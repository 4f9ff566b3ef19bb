/*
 * Relays text changes from one bound KeyboardEditText to a TextEditor: after each change it sends
 * the new value and lets the editor recheck its lines. The view is held through a weak reference,
 * so the watcher does not keep it alive. bind must be called for events to flow, and rebinding
 * detaches the previous view first.
 */
package app.webview.input

import android.text.Editable
import android.text.TextWatcher

import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.editor.KeyboardEditText
import com.syvonix.lib.applet.page.editor.TextEditor

import java.lang.ref.WeakReference

class TextEditorWatcher(val textEditor: TextEditor) : TextWatcher {

    private var editTextRef: WeakReference<KeyboardEditText>? = null


    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        FLog.d(
            "TextEditorWatcher",
            "beforeTextChanged $s, $start, $count, $after"
        )
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        FLog.d(
            "TextEditorWatcher",
            "onTextChanged $s, $start, $before, $count"
        )
    }

    override fun afterTextChanged(s: Editable) {
        FLog.d("TextEditorWatcher", "afterTextChanged $s")
        // If the view has been collected or unbound, the change is ignored.
        val editText = editTextRef?.get() ?: return
        textEditor.sendValueEvent(editText, s.toString(), false)
        // For TextAreaEditor this is where line-count changes are detected and published.
        textEditor.onEditorDismiss()
    }

    public fun bind(editText: KeyboardEditText) {
        // Unbinding first keeps the watcher on at most one view and avoids adding it twice.
        unbind()
        editTextRef = WeakReference(editText).apply {
            get()?.addTextChangedListener(this@TextEditorWatcher)
        }

    }

    fun unbind() {
        editTextRef?.get()?.removeTextChangedListener(this)
        // Clearing and nulling the reference makes later afterTextChanged calls return early.
        editTextRef?.clear()
        editTextRef = null
    }

}
