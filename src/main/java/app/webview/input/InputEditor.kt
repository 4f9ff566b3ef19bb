/*
 * Single-line input editor. canShow parses the show parameters from JSON and must succeed before
 * any setup hook reads showParams, because that property is lateinit. The setup hooks apply the
 * confirm action, alignment and input type, and attachEditor publishes a confirm event with the
 * value and cursor. updateInput re-parses update JSON through findUpdateParams, reapplies only the
 * fields present and answers the callback with the input id. Numeric types send typing to the
 * custom keyboard view and other types to the system keyboard; skipAutoShow, taken from
 * confirmHold, decides whether confirming hides the keyboard.
 */
package app.webview.input

import android.text.InputType
import android.view.Gravity
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.ShowKeyboardParams
import com.syvonix.lib.applet.model.UpdateInputParams
import com.syvonix.lib.applet.model.UpdateParams
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.editor.KeyboardEditText
import com.syvonix.lib.applet.page.editor.TextEditor
import com.syvonix.lib.applet.utils.KeyboardUtils

import org.json.JSONException
import org.json.JSONObject

class InputEditor(activity: FinAppHomeActivity, pageCore: PageCore, textEditorLayout: FrameLayout) :
    TextEditor(activity, pageCore, textEditorLayout) {

    /**
     * Set only by a successful canShow; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var showParams: ShowKeyboardParams

    override fun canShow(params: String?): Boolean {
        if (params.isNullOrEmpty()) return false
        // Malformed JSON becomes null, so bad input only makes canShow return false instead of
        // throwing.
        val original = try {
            gson.fromJson(params, ShowKeyboardParams::class.java)
        } catch (e: Exception) {
            null
        }
        if (original != null) {
            showParams = original
            // confirmHold true keeps the soft keyboard open after the confirm key is pressed (see
            // attachEditor).
            skipAutoShow = original.confirmHold
            return true
        }
        return false
    }

    /**
     * Returns null for null, empty or unparsable input; updateInput relies on that to bail out.
     */
    override fun findUpdateParams(raw: String?): UpdateParams? {
        if (raw.isNullOrEmpty()) return null
        var params: UpdateInputParams?
        try {
            params = gson.fromJson(raw, UpdateInputParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            params = null
        }
        return params
    }

    /**
     * Reads showParams, so canShow must have succeeded first.
     */
    override fun setupEditor(editText: KeyboardEditText) {
        setConfirmType(editText, showParams.confirmType)
    }

    /**
     * Single-line text is vertically centred; null or unknown values fall back to start alignment.
     */
    override fun applyTextAlign(editText: KeyboardEditText, alignVal: String?) {
        when (alignVal) {
            "center" -> editText.gravity = Gravity.CENTER
            "left" -> editText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            "right" -> editText.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            else -> editText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
    }

    override fun configureEditor(editText: KeyboardEditText) {
        val password = showParams.password
        val type = showParams.type
        setInputType(editText, password, type)
    }

    override fun attachEditor(editText: KeyboardEditText) {
        // Handles every action id the same way, whether it is done, search, go, send or next.
        editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                val data = JSONObject()
                try {
                    val value = editText.text.toString()
                    data.put("inputId", editText.inputId)
                    data.put("value", value)
                    data.put("cursor", editText.selectionStart)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The cursor is selectionStart, the caret position when nothing is selected.
                publishEvent("custom_event_onKeyboardConfirm", data.toString())
                // With confirmHold true the keyboard stays up so the user can keep typing after
                // confirming.
                if (!skipAutoShow) {
                    KeyboardUtils.hideSoftInput(activity)
                }
                // Returning true consumes the action, so the framework's default handling (such as
                // moving focus on next) does not run.
                return true
            }
        })
    }

    /**
     * Uses the layout's full height, independent of how much text is entered.
     */
    override fun measureInputHeight(editText: KeyboardEditText): Int {
        return textEditorLayout.height
    }

    override fun updateInput(paramsStr: String?, callbackId: String?): UpdateInputParams? {
        FLog.d("Input", "updateInput $paramsStr, $callbackId")
        val params = super.updateInput(paramsStr, callbackId)
        // A null or non-input result, such as from a parse failure, stops here without touching
        // the editor or invoking the callback.
        if (params !is UpdateInputParams) {
            return null
        }
        // A null confirmHold leaves the previous setting unchanged.
        params.confirmHold?.let {
            skipAutoShow = it
        }
        val password = params.password
        val type = params.type
        // Only one of the two may be present; for example password=true with type null is applied
        // as plain text with the password variation.
        if (password != null || type != null) {
            setInputType(editText, password, type)
        }
        val confirmType = params.confirmType
        if (confirmType != null) {
            setConfirmType(editText, confirmType)
        }
        val res = JSONObject()
        try {
            res.put("inputId", params.inputId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The reply JSON carries only the inputId and is sent only when a callback id was given.
        if (callbackId != null) {
            pageCore.invokeCallbackHandler(callbackId, res.toString())
        }
        return params
    }

    /**
     * Only number, digit and idcard use the custom keyboard view; every other type, including
     * null, uses the system keyboard.
     */
    override fun setInputType(editText: KeyboardEditText, password: Boolean?, type: String?) {
        val numberTypes = listOf("number", "digit", "idcard")
        if (numberTypes.contains(type)) {
            var inputType = InputType.TYPE_CLASS_TEXT
            // Traces: number+password gives NUMBER|NUMBER_VARIATION_PASSWORD, digit without
            // password gives NUMBER|NUMBER_FLAG_DECIMAL, idcard stays TEXT.
            when (type) {
                "number" -> {
                    inputType = InputType.TYPE_CLASS_NUMBER
                    if (password == true) {
                        inputType = inputType or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    }
                }
                "digit" -> {
                    // A digit password falls back to the text class with the password variation,
                    // not a numeric class.
                    if (password == true) {
                        inputType = inputType or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    } else {
                        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    }
                }
                else -> {
                    // This branch is reached only for idcard.
                    if (password == true) {
                        inputType = inputType or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    }
                }
            }
            editText.inputType = inputType
            // The custom keyboard gets this edit text and the type name; the !! holds because type
            // matched one of the three strings.
            keyboardView.setEditText(editText)
            keyboardView.keyboardType = type!!
            editText.setCustomKeyboard(true)
        } else {
            // Detaching the custom keyboard keeps it from feeding keys into this field.
            keyboardView.setEditText(null)

            var inputType = InputType.TYPE_CLASS_TEXT
            if (password == true) {
                inputType = inputType or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            editText.inputType = inputType
        }
    }

    /**
     * null or unknown values map to DONE.
     */
    override fun setConfirmType(editText: KeyboardEditText, confirmType: String?) {
        val options = when (confirmType) {
            "search" -> EditorInfo.IME_ACTION_SEARCH
            "go" -> EditorInfo.IME_ACTION_GO
            "send" -> EditorInfo.IME_ACTION_SEND
            "next" -> EditorInfo.IME_ACTION_NEXT
            else -> EditorInfo.IME_ACTION_DONE
        } or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        // IME_FLAG_NO_EXTRACT_UI keeps the IME from switching to its full-screen extracted editor.
        editText.imeOptions = options
    }

    /**
     * A single-line input never grows with its content and never shows the confirm bar.
     */
    override fun isAutoHeight(): Boolean = false

    override fun hasConfirmBar(): Boolean = false

    override fun onEditorDismiss() {
    }
}
