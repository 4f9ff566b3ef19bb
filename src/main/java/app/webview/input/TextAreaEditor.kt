/*
 * Multi-line text-area editor. canShow and findUpdateParams parse JSON and keep the autoHeight and
 * showConfirmBar flags, which isAutoHeight and hasConfirmBar report. Input type and IME action are
 * fixed to multi-line with no action key, so confirming goes through sendKeyboardConfirm rather
 * than an editor-action listener. measureInputHeight bounds the text height by either the space
 * below the layout or the layout's own height. onEditorDismiss, which TextEditorWatcher calls
 * after text changes, publishes a line-change event whenever the line count differs from the last
 * one seen.
 */
package app.webview.input

import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout

import com.syvonix.lib.applet.extension.display.ScreenUtils
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.ShowTextAreaParams
import com.syvonix.lib.applet.model.UpdateParams
import com.syvonix.lib.applet.model.UpdateTextAreaParams
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.editor.KeyboardEditText
import com.syvonix.lib.applet.page.editor.TextEditor

import app.ext.util.RpxConverter
import app.ext.util.getCursorLine

import org.json.JSONException
import org.json.JSONObject

class TextAreaEditor(activity: FinAppHomeActivity, pageCore: PageCore, textEditorLayout: FrameLayout) :
    TextEditor(activity, pageCore, textEditorLayout) {

    /**
     * Set only by a successful canShow; the setup hooks here do not read it.
     */
    override lateinit var showParams: ShowTextAreaParams
    private var autoHeight = false
    private var showConfirmBar = false
    /**
     * Starts at -1, so the first onEditorDismiss always sees a change and publishes the initial
     * line count.
     */
    private var lineCount = -1

    /**
     * A parse failure or empty input returns false and leaves showParams and both flags untouched.
     */
    override fun canShow(params: String?): Boolean {
        if (params.isNullOrEmpty()) return false
        val original = try {
            gson.fromJson(params, ShowTextAreaParams::class.java)
        } catch (e: Exception) {
            null
        }
        if (original != null) {
            showParams = original
            autoHeight = original.autoHeight
            showConfirmBar = original.showConfirmBar
            return true
        }
        return false
    }

    /**
     * This parse updates showConfirmBar and autoHeight as a side effect, but only for fields
     * present in the JSON.
     */
    override fun findUpdateParams(raw: String?): UpdateParams? {
        if (raw.isNullOrEmpty()) return null
        var params: UpdateTextAreaParams?
        try {
            params = gson.fromJson(raw, UpdateTextAreaParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            params = null
        }
        params?.let {
            it.showConfirmBar?.let { v -> showConfirmBar = v }
            it.autoHeight?.let { v -> autoHeight = v }
            return it
        }
        return null
    }

    /**
     * The confirmType argument is left at its default; the override ignores it anyway.
     */
    override fun setupEditor(editText: KeyboardEditText) {
        setConfirmType(editText)
    }

    /**
     * Multi-line text anchors to the top; only center also centres vertically.
     */
    override fun applyTextAlign(editText: KeyboardEditText, alignVal: String?) {
        when (alignVal) {
            "center" -> editText.gravity = Gravity.CENTER
            "left" -> editText.gravity = Gravity.START or Gravity.TOP
            "right" -> editText.gravity = Gravity.END or Gravity.TOP
            else -> editText.gravity = Gravity.START or Gravity.TOP
        }
    }

    override fun configureEditor(editText: KeyboardEditText) {
        setInputType(editText)
    }

    /**
     * No editor-action listener is set; the confirm event is sent by sendKeyboardConfirm.
     */
    override fun attachEditor(editText: KeyboardEditText) {
    }

    override fun measureInputHeight(editText: KeyboardEditText): Int {
        // With autoHeight the limit is the room from the layout's screen top to the bottom of the
        // content view. Example: content 2000, y 1500, translationY -100 gives 400.
        val hostHeight = if (isAutoHeight()) {
            val location = IntArray(2)
            textEditorLayout.getLocationOnScreen(location)
            val y = location[1]
            val contentView: View = activity.window
                .decorView
                .findViewById(android.R.id.content)
            (contentView.height - y + textEditorLayout.translationY).toInt()
        } else {
            textEditorLayout.height
        }

        // Before layout exists, the height is estimated from visibleLineCount times the line
        // height.
        var visibleHeight = editText.layout?.height ?: (visibleLineCount * editText.lineHeight)
        val maxHeight = editText.maxHeight
        // A non-positive maxHeight means no pixel cap is set.
        if (maxHeight > 0) {
            visibleHeight = minOf(visibleHeight, maxHeight)
        }

        // Example: host 400, text 600, maxHeight 300 gives 300.
        return minOf(hostHeight, visibleHeight)
    }

    override fun isAutoHeight(): Boolean = autoHeight

    override fun hasConfirmBar(): Boolean = showConfirmBar

    /**
     * Runs after text changes but acts only when the line count has changed since the previous
     * call.
     */
    override fun onEditorDismiss() {
        val oldLineCount = lineCount
        lineCount = editText.lineCount
        if (oldLineCount != lineCount) {
            val lineHeight = editText.lineHeight
            val contentHeight = editText.layout?.height ?: (lineCount * lineHeight)

            // estimate rpx
            val rpxRatio = 750f / ScreenUtils.getScreenWidth(activity)
            // Example: a 1500 px wide screen gives a ratio of 0.5, so 300 px of content becomes
            // 150 rpx.
            val contentHeightRpx = (contentHeight * rpxRatio).toInt()

            val data = JSONObject()
            data.put("inputId", inputId)
            // height and lineHeight are sent in dp, while heightRpx uses the 750-unit width scale.
            data.put("height", RpxConverter.pxToDp(activity, contentHeight).toInt())
            data.put("heightRpx", contentHeightRpx)
            data.put("lineCount", lineCount)
            data.put("lineHeight", RpxConverter.pxToDp(activity, lineHeight).toInt())
            publishEvent("custom_event_onTextareaLineChange", data.toString())

            FLog.d("TextArea", "custom_event_onTextareaLineChange : $data")

            // The input is repositioned after each line change so the grown or shrunk field stays
            // placed relative to the keyboard.
            adjustInputPositionDelayed(currentKeyboardHeight())
        }
    }

    /**
     * Returns null, without invoking the callback, when the parsed params are not text-area
     * params.
     */
    override fun updateInput(paramsStr: String?, callbackId: String?): UpdateTextAreaParams? {
        FLog.d("TextArea", "updateTextArea $paramsStr, $callbackId")
        val params = super.updateInput(paramsStr, callbackId)
        if (params !is UpdateTextAreaParams) {
            return null
        }
        val res = JSONObject()
        try {
            res.put("inputId", params.inputId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The callback is invoked even when callbackId is null.
        pageCore.invokeCallbackHandler(callbackId, res.toString())
        return params
    }

    /**
     * Ignores password and type; a text area is always multi-line.
     */
    override fun setInputType(editText: KeyboardEditText, password: Boolean?, type: String?) {
        editText.isSingleLine = false
    }

    /**
     * Ignores confirmType; IME_ACTION_NONE asks the keyboard for no action key.
     */
    override fun setConfirmType(editText: KeyboardEditText, confirmType: String?) {
        editText.imeOptions =
            EditorInfo.IME_ACTION_NONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
    }

    val visibleLineCount: Int
        get() {
            var count = 1
            if (editText.lineCount > 1) {
                val cursorLine = editText.getCursorLine()
                if (cursorLine >= 1) {
                    count = cursorLine
                }
            }
            return count
        }

    fun sendKeyboardConfirm() {
        val confirmBar = pageCore.textAreaConfirmBar
        // Example: a keyboard of 800 plus a bar of 100 gives 900, which is 450 rpx on a 1500 px
        // wide screen.
        val height = currentKeyboardHeight() + confirmBar.height

        // estimate rpx
        val rpxRatio = 750f / ScreenUtils.getScreenWidth(activity)
        val heightRpx = (height * rpxRatio).toInt()

        val data = JSONObject()
        try {
            data.put("inputId", inputId)
            data.put("height", height)
            data.put("heightRpx", heightRpx)
            // putOpt skips null values, whereas put would throw on a null name.
            data.putOpt("cursor", editText.selectionStart)
            data.putOpt("value", editText.text.toString())
            data.put("lineCount", editText.lineCount)
            data.put("lineHeight", RpxConverter.pxToDp(activity, editText.lineHeight).toInt())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val params = data.toString()
        // Uses the same event name as InputEditor's confirm, with extra height and line data.
        publishEvent("custom_event_onKeyboardConfirm", params)
    }
}
