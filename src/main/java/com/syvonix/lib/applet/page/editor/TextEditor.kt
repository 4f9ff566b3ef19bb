/*
 * Overlays a native KeyboardEditText on a page web view so that a script-driven input can be
 * edited natively, keeps it clear of the system or custom keyboard, and reports keyboard and value
 * changes back to the page as JSON events. show() builds the editor from showParams: it applies
 * style, listeners, placeholder, text and a posted selection, opens the matching keyboard and
 * answers the callback with the inputId. Keyboard height changes arrive through
 * onKeyboardHeightChanged, which reports heights and posts adjustInputPosition to the main-thread
 * handler. adjustInputPosition scrolls the web view and translates both it and the editor layout
 * upward by the computed overlap. Losing focus posts a delayed close runnable and sends completion
 * events. mStyle is first set by applyStyleToEditor during show(), and adjustInputPosition reads
 * it, so positioning must not run before show().
 */
package com.syvonix.lib.applet.page.editor

import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.ValueCallback
import android.widget.EditText
import android.widget.FrameLayout
import app.ext.util.RpxConverter
import app.ext.util.isVisible
import app.ext.util.orEmpty
import app.ext.util.toIntValue
import app.util.getThemeMode
import app.webview.input.TextEditorWatcher
import app.webview.input.TextInputController
import app.webview.input.isHoldKeyboard
import app.webview.input.setHoldKeyboard
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.PlaceholderStyle
import com.syvonix.lib.applet.model.ShowParams
import com.syvonix.lib.applet.model.Style
import com.syvonix.lib.applet.model.UpdateParams
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.widgets.keyboard.KeyboardView
import com.syvonix.lib.applet.page.view.webview.PageWebView
import com.syvonix.lib.applet.utils.ColorUtil
import com.syvonix.lib.applet.utils.KeyboardUtils
import com.syvonix.lib.applet.view.window.SystemUiUtils
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses supply parsing of show and update data, editor setup and configuration, input-height
 * measurement and the auto-height and confirm-bar choices; this base class owns keyboard handling,
 * positioning and event reporting.
 */
abstract class TextEditor(
    protected val activity: FinAppHomeActivity,
    protected val pageCore: PageCore,
    protected val textEditorLayout: FrameLayout
) {

    companion object {
        private const val TAG = "TextEditor"
        /**
         * Every deferred position adjustment posted from this class uses this delay in
         * milliseconds.
         */
        private const val DELAY_TIME_MS = 20L
    }

    var skipAutoShow: Boolean = false

    protected val gson: Gson by lazy {
        Gson()
    }

    /**
     * Holds the last keyboard height seen, starting from the provider's value at construction;
     * onKeyboardHeightChanged compares against it to detect a resize while the keyboard stays
     * open.
     */
    private var keyboardHeight = pageCore.keyboardHeightProvider.a()
    /**
     * Holds the key code of the last ACTION_DOWN seen by the key listener; sendValueEvent reads it
     * to add keyCode 8 after a delete and then resets it to -1.
     */
    private var lastKeyCode: Int = -1

    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val textWatcher: TextEditorWatcher by lazy {
        TextEditorWatcher(this)
    }

    /**
     * A single shared instance, so that removeCallbacks in updateKeyboardVisibility can cancel a
     * close that is still pending.
     */
    private val closeSoftKeyboardRunnable: CloseSoftKeyboardRunnable by lazy {
        CloseSoftKeyboardRunnable()
    }

    private val textEditorManager: TextInputController
        get() = pageCore.textEditorManager

    protected val editText: KeyboardEditText
        get() = textEditorManager.editText

    protected val inputId: Long
        get() = editText.inputId

    private val pageWebView: PageWebView
        get() = pageCore.pageWebView

    private val webViewInnerView: View
        get() = pageWebView.innerView

    protected val keyboardView: KeyboardView
        get() = pageCore.idKeyboard

    protected abstract fun attachEditor(editText: KeyboardEditText)

    protected abstract fun measureInputHeight(editText: KeyboardEditText): Int

    protected abstract val showParams: ShowParams

    protected lateinit var mStyle: Style

    protected abstract fun isAutoHeight(): Boolean

    protected abstract fun hasConfirmBar(): Boolean

    abstract fun onEditorDismiss()

    protected var adjustPosition = false

    /**
     * Posted 200 ms after a blur. It closes whichever keyboard the blurred editor used, and it is
     * cancelled when a new editor with the same keyboard kind is shown first, so moving between
     * inputs does not close and reopen the keyboard.
     */
    private inner class CloseSoftKeyboardRunnable : Runnable {
        var editText: KeyboardEditText? = null
        override fun run() {
            editText?.run {
                if (isCustomKeyboard()) {
                    keyboardView.b()
                } else {
                    KeyboardUtils.closeSoftKeyboard(activity, this)
                }
                pageCore.onKeyboardHeightChanged(inputId)
            }

            // If no keyboard height remains after closing, the translation is reset to zero
            // through the normal adjustment path.
            if (currentKeyboardHeight() == 0) {
                adjustInputPositionDelayed(0, DELAY_TIME_MS)
            }
        }
    }

    /**
     * Does nothing when the editor is already in the shown state, so the show event is sent once
     * per show. The keyboard height is enlarged by any accessory or confirm-bar height and
     * converted through RpxConverter before the height-change and onKeyboardShow events are sent.
     */
    protected fun reportCursorPosition(editText: KeyboardEditText, keyboardHeight: Int) {
        if (editText.isShowing()) {
            return
        }
        val inputId = editText.inputId
        val cursor = editText.selectionStart
        val value = editText.text?.toString().orEmpty()

        val totalHeight = addAccessoryHeight(keyboardHeight)

        val pxHeight = RpxConverter.toPxInt(activity, totalHeight).toInt()
        sendHeightChangeEvent(inputId, pxHeight, cursor, value)
        onKeyboardShow(editText, editText.inputId, pxHeight)
    }

    /**
     * Sets the hold flag on both the editor and the page core, so that blur handling and the page
     * agree on whether the keyboard should stay open.
     */
    protected fun setHoldKeyboard(editText: KeyboardEditText?, value: Boolean) {
        editText?.setHoldKeyboard(value)
        pageCore.setHoldKeyboard(value)
    }

    /**
     * Focus events are ignored until the editor reports ready. On gaining focus with a keyboard
     * already open, the cursor position is reported and the layout is re-adjusted. On losing
     * focus, the keyboard close is scheduled unless it is being held, and the blur events are then
     * sent.
     */
    private fun onFocusChange(editText: KeyboardEditText, hasFocus: Boolean) {
        val inputId = editText.inputId
        val isReady = editText.isReady()
        FLog.d(TAG, "onFocusChange $inputId, $isReady, $hasFocus")
        if (!isReady) {
            return
        }
        if (hasFocus) {
            val height = currentKeyboardHeight()
            if (height > 0) {
                reportCursorPosition(editText, height)
                adjustInputPositionDelayed(height, DELAY_TIME_MS)
            }
        } else {
            if (!editText.isHoldKeyboard()) {
                scheduleBlurCheck(editText)
            }
            handleBlur(editText)
        }
    }

    /**
     * For a custom keyboard, the height counts only while the keyboard view is visible, and 0
     * otherwise. For the system keyboard, the value comes from the page's keyboard height
     * provider.
     */
    protected fun currentKeyboardHeight(): Int {
        return if (editText.isCustomKeyboard()) {
            if (keyboardView.visibility == View.VISIBLE) keyboardView.keyboardHeight else 0
        } else {
            pageCore.keyboardHeightProvider.a()
        }
    }

    /**
     * Overwrites any editor already pending, so only the most recent blurred editor is closed.
     */
    protected fun scheduleBlurCheck(editText: KeyboardEditText) {
        closeSoftKeyboardRunnable.editText = editText
        handler.postDelayed(closeSoftKeyboardRunnable, 200)
    }

    /**
     * Acts only if the editor is showing or about to show. It sends height 0 with the current
     * cursor and text, then the completion event, which also hides the layout and unbinds the
     * watcher.
     */
    private fun handleBlur(editText: KeyboardEditText) {
        if (editText.isShowing() || editText.isPreShow()) {
            val inputId = editText.inputId
            val cursor = editText.selectionStart
            val value = editText.text?.toString().orEmpty()

            sendHeightChangeEvent(inputId, 0, cursor, value)
            onKeyboardComplete(editText, inputId, cursor, value)
        }
    }

    /**
     * Returns without creating anything when canShow rejects the data. showParams is read only
     * after that check, so a subclass can fill it in while parsing data inside canShow.
     */
    open fun show(
        editTextType: KeyboardEditText.EditTextType,
        data: String?,
        callbackId: String?
    ) {
        FLog.d(TAG, "show $data, $callbackId")
        if (!canShow(data)) {
            return
        }
        // When no inputId is supplied, the current time in milliseconds is used as the id.
        val inputId = showParams.inputId ?: System.currentTimeMillis()
        val editText = KeyboardEditText(activity, inputId, editTextType)
        textEditorManager.editText = editText
        // The layout stays hidden until a positive keyboard height or a show event makes it
        // visible.
        textEditorLayout.visibility = View.GONE
        adjustPosition = showParams.adjustPosition
        prepareWindow()
        editText.typeface = Typeface.SANS_SERIF
        setupEditor(editText)
        configureEditor(editText)

        // A maxLength of 0 or below means no limit, and then no LengthFilter is installed.
        val maxLength = showParams.maxLength
        val hasMaxLength = maxLength > 0
        if (hasMaxLength) {
            editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }

        applyStyleToEditor(editText, showParams.style, false)
        editText.setPadding(0, 0, 0, 0)
        // Listeners are attached before setText below, so the watcher binding and the focus logic
        // apply only to this new editor.
        editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            onFocusChange(editText, hasFocus)
        }
        // A delete key pressed at position 0 or in empty text changes nothing, so the value event
        // is sent here directly with keyCode 8. Returning false lets the key continue through
        // normal handling.
        editText.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                lastKeyCode = keyCode
                if (lastKeyCode == KeyEvent.KEYCODE_DEL) {
                    val text = editText.text
                    if (text.isEmpty() || editText.selectionStart == 0) {
                        sendValueEvent(editText, text.toString(), true)
                    }
                }
            }
            false
        }
        // Once the text has reached maxLength, the LengthFilter drops further characters. Each
        // commit at that length therefore still sends the current value. For example, with
        // maxLength 5 and text "abcde", committing another character sends "abcde".
        editText.addCallback(object : CallbackEditText.TextInputConnection.TextCommitListener {
            override fun onTextCommitted(text: CharSequence?, newCursorPosition: Int) {
                if (hasMaxLength) {
                    val value = editText.text ?: return
                    if (value.length >= maxLength) {
                        sendValueEvent(editText, value.toString(), false)
                    }
                }
            }
        })
        attachEditor(editText)
        textEditorLayout.removeAllViews()
        // Passing -1 for both dimensions fills the layout with the editor; the layout's own size
        // comes from the style margins and size.
        textEditorLayout.addView(editText, FrameLayout.LayoutParams(-1, -1))
        val placeholder = showParams.placeholder
        // An empty placeholder is replaced by a single space before the size span is applied.
        setPlaceholder(editText, placeholder.ifEmpty { " " }, showParams.placeholderStyle)
        editText.setText(showParams.defaultValue)
        val textLength = editText.length()
        var selectionStart = showParams.selectionStart
        var selectionEnd = showParams.selectionEnd
        // Selection is posted, so it runs after the text has been set and the view has been
        // attached. A null selectionEnd becomes the text length, and the cursor is clamped to at
        // least -1. SelectionRunnable then resolves the final selection.
        setSelectionDelayed(editText, textLength, selectionStart, selectionEnd ?: editText.text.length, showParams.cursor.coerceAtLeast(-1))
        textWatcher.bind(editText)
        setHoldKeyboard(editText, showParams.holdKeyboard)
        FLog.d(TAG, "openSoftKeyboard $inputId")
        // Opening the keyboard comes last, after the watcher is bound and the hold flag is set, so
        // focus and height callbacks see a fully set-up editor.
        updateKeyboardVisibility(editText)

        // Replies to the caller with only the inputId, which later update calls must match.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("inputId", inputId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        pageCore.invokeCallbackHandler(callbackId, jsonObject.toString())
    }

    /**
     * A close still pending from a previous blur is cancelled only when the old and new editors
     * use the same keyboard kind. When the kinds differ, the old keyboard still closes.
     */
    private fun updateKeyboardVisibility(editText: KeyboardEditText) {
        val customKeyboard = editText.isCustomKeyboard()
        val pendingEditText = closeSoftKeyboardRunnable.editText
        if (pendingEditText != null && customKeyboard == pendingEditText.isCustomKeyboard()) {
            handler.removeCallbacks(closeSoftKeyboardRunnable)
        }
        if (editText.isCustomKeyboard()) {
            keyboardView.h()
        } else {
            // Before the system keyboard opens, the custom keyboard view is passed through b().
            keyboardView.b()
            KeyboardUtils.showSoftKeyboard(editText)
        }
    }

    protected abstract fun setupEditor(editText: KeyboardEditText)

    /**
     * A cursorPosition of 2 only hides the keyboard. Any other value resets the translation, sends
     * the current text, and re-runs positioning 200 ms later with whatever keyboard height is
     * current then.
     */
    protected fun onConfirmAction(value: Int, cursorPosition: Int) {
        if (cursorPosition == 2) {
            textEditorManager.hideKeyboard()
        } else {
            applyTranslation(0)
            val text = editText.text
            sendValueEvent(editText, text?.toString().orEmpty(), false)
            pageCore.postDelayed({
                adjustInputPositionDelayed(currentKeyboardHeight(), DELAY_TIME_MS)
            }, 200)
        }
    }

    /**
     * Moves the editor layout and the web view's inner view together, so the overlaid editor stays
     * aligned with the page content. A height of 0 or below restores both to 0.
     */
    private fun applyTranslation(keyboardHeight: Int) {
        if (keyboardHeight > 0) {
            val webViewInnerViewTranslationY = -keyboardHeight.toFloat()
            textEditorLayout.translationY = webViewInnerViewTranslationY
            webViewInnerView.translationY = webViewInnerViewTranslationY
        } else {
            textEditorLayout.translationY = 0f
            webViewInnerView.translationY = 0f
        }
    }

    /**
     * On Android Q and later, when the theme is dark and the app config enables dark mode, an
     * all-black colour is drawn white instead. All-black here means "#" followed by up to two word
     * characters and then six zeros, such as "#000000" or "#FF000000". Any other colour is parsed
     * unchanged.
     */
    protected fun applyTextColor(editText: EditText, textColor: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val dark = activity.getThemeMode() == "dark"
            val support = pageCore.appConfig.darkMode
            val blackColorRegex = Regex("^#\\w{0,2}0{6}$")
            val width = if (dark && support && textColor.matches(blackColorRegex)) {
                "#FFFFFF"
            } else {
                textColor
            }
            editText.setTextColor(ColorUtil.parseColor(width))
        } else {
            editText.setTextColor(ColorUtil.parseColor(textColor))
        }
    }

    /**
     * Receives keyboard height changes for the current editor. A positive height updates the
     * confirm bar and reports a resize when the previous height was also positive but different. A
     * positive height also sends the show event if the editor is ready and pre-shown, then records
     * the height, shows the layout and re-positions it.
     */
    fun onKeyboardHeightChanged(keyboardHeight: Int) {
        val editText = editText
        val inputId = editText.inputId
        FLog.d(TAG, "onKeyboardHeightChanged $inputId, $keyboardHeight")
        if (keyboardHeight > 0) {
            pageCore.updateTextAreaConfirmBar(inputId, keyboardHeight, hasConfirmBar())
            if (this.keyboardHeight > 0 && this.keyboardHeight != keyboardHeight) {
                reportHeightChange(editText, keyboardHeight)
            }
            if (editText.isReady() && editText.isPreShow()) {
                reportCursorPosition(editText, keyboardHeight)
            }
            this.keyboardHeight = keyboardHeight
            textEditorLayout.visibility = View.VISIBLE
            adjustInputPositionDelayed(keyboardHeight, DELAY_TIME_MS)
        } else {
            this.keyboardHeight = 0
            if (editText.isCustomKeyboard()) {
                if (keyboardView.editText == editText && keyboardView.visibility == View.VISIBLE) {
                    return
                }
            }
            textEditorLayout.visibility = View.GONE
            pageCore.onKeyboardHeightChanged(inputId)
            adjustInputPositionDelayed(keyboardHeight, DELAY_TIME_MS)
        }
    }

    /**
     * A delay below 1, including the default of -1, runs the adjustment immediately. Otherwise it
     * is posted on the main-looper handler.
     */
    protected fun adjustInputPositionDelayed(keyboardHeight: Int, delayMs: Long = -1) {
        if (delayMs < 1) {
            adjustInputPosition(keyboardHeight)
        } else {
            handler.postDelayed({
                adjustInputPosition(keyboardHeight)
            }, delayMs)
        }
    }

    /**
     * Computes how far the page must move up so that the editor clears the keyboard plus any
     * accessory bar. It also scrolls the web view when the style's offsetTop and scrollY place the
     * input outside the visible area.
     */
    private fun adjustInputPosition(keyboardHeight: Int) {
        // The translation is applied only when adjustPosition is enabled, but a zero or negative
        // amount always resets it.
        val translateAction: (Int) -> Unit = {
            if (it > 0) {
                if (adjustPosition) {
                    applyTranslation(it)
                }
            } else {
                applyTranslation(0)
            }
        }
        // Works in pixels measured against the root view height. The web view's on-screen top is
        // taken with its current translation removed, so repeated adjustments do not stack.
        val adjustAction: (Int) -> Unit = { accessoryHeight ->
            val window = activity.window
            val rootView = window.decorView.findViewById<View>(R.id.root)
            val contentViewHeight = rootView.height
            val webViewInnerViewLoc = IntArray(2)
            webViewInnerView.getLocationOnScreen(webViewInnerViewLoc)
            val inputTopToContentViewTop =
                webViewInnerViewLoc[1] - webViewInnerView.translationY.toInt()
            val inputContentHeight = measureInputHeight(editText)

            val layoutParams = textEditorLayout.layoutParams as FrameLayout.LayoutParams
            var inputTopToWebViewTop = layoutParams.topMargin
            val offsetTop = mStyle.offsetTop
            val scrollY = mStyle.scrollY
            if (offsetTop != null && scrollY != null) {
                // Handles the input lying above the visible top. For example, with max height
                // 1800, offsetTop 300, scrollY 1000 and an input height of 100, inputTopY is -700
                // and the bottom is -600. scrollUpHeight is 600 + 1800 = 2400, and 1000 < 2400, so
                // the view scrolls up by 1000 and topMargin becomes 300.
                offsetTop.run tt@{
                    scrollY.run {
                        val offsetTopPx = RpxConverter.toPxFloat(activity, offsetTop)
                        val scrollYPx = RpxConverter.toPxFloat(activity, scrollY)
                        val webViewInnerViewMaxHeight = contentViewHeight - inputTopToContentViewTop
                        val inputTopY = offsetTopPx - scrollYPx
                        val inputBottomY = inputTopY + inputContentHeight
                        if (inputBottomY < 0) {
                            val scrollUpHeight = -inputBottomY + webViewInnerViewMaxHeight
                            if (scrollYPx < scrollUpHeight) {
                                webViewInnerView.scrollBy(0, -scrollYPx)
                                inputTopToWebViewTop = inputTopY + scrollYPx
                            } else {
                                webViewInnerView.scrollBy(0, -scrollUpHeight)
                                inputTopToWebViewTop = webViewInnerViewMaxHeight - inputContentHeight
                            }
                            layoutParams.topMargin = inputTopToWebViewTop
                        } else {
                            // Handles the input lying below the visible area. For example, with
                            // inputTopY 2000, max height 1800 and input height 100, the view
                            // scrolls down by 300 and topMargin becomes 1700.
                            if (inputTopY > webViewInnerViewMaxHeight) {
                                val scrollDownHeight =
                                    (inputTopY - webViewInnerViewMaxHeight) + inputContentHeight
                                webViewInnerView.scrollBy(0, scrollDownHeight)
                                inputTopToWebViewTop = webViewInnerViewMaxHeight - inputContentHeight
                                layoutParams.topMargin = inputTopToWebViewTop
                            }
                        }
                    }
                }
            }

            val cursorSpacing = RpxConverter.toPxFloat(activity, mStyle.marginBottom)
            val inputTopToContentViewTop1 = inputTopToWebViewTop + inputTopToContentViewTop
            val inputBottomToContentViewBottom =
                contentViewHeight - inputTopToContentViewTop1 - inputContentHeight
            val cursorSpacingToKeyboardArea =
                Math.max(0, Math.min(cursorSpacing, inputBottomToContentViewBottom))
            val keyboardAreaHeight =
                keyboardHeight + accessoryHeight + cursorSpacingToKeyboardArea

            val diff =
                Math.max(keyboardAreaHeight - inputBottomToContentViewBottom, 0)
            FLog.d(
                TAG, "inputTopToContentViewTop: $inputTopToContentViewTop1, " +
                        "inputContentHeight: $inputContentHeight," +
                        "inputBottomToContentViewBottom: $inputBottomToContentViewBottom, " +
                        "cursorSpacing: $cursorSpacing, " +
                        "cursorSpacingToKeyboardArea: $cursorSpacingToKeyboardArea, " +
                        "keyboardAreaHeight: $keyboardAreaHeight, " +
                        "diff: $diff"
            )
            translateAction(diff)
        }

        // The accessory height comes from the visible keyboard accessory for this input. Failing
        // that, it comes from the confirm bar if the subclass has one, and otherwise it is 0.
        // Worked example: root height 2000, web view top 200, topMargin 1500 and input height 100
        // leave 200 below the input. A marginBottom of 50 is kept because min(50, 200) is 50. A
        // keyboard of 600 with an accessory of 100 gives an area of 750, so the translation is 750
        // - 200 = 550.
        if (keyboardHeight > 0) {
            val keyboardAccessory = pageCore.findKeyboardAccessoryAt(inputId)
            if (keyboardAccessory != null && keyboardAccessory.isVisible()) {
                adjustAction(keyboardAccessory.height)
            } else {
                if (hasConfirmBar()) {
                    adjustAction(pageCore.textAreaConfirmBar.height)
                } else {
                    adjustAction(0)
                }
            }
        } else {
            translateAction(0)
        }
    }

    /**
     * Sends a height change without changing the show state, using the same accessory-inclusive
     * height as reportCursorPosition.
     */
    protected fun reportHeightChange(editText: KeyboardEditText, keyboardHeight: Int) {
        val inputId = editText.inputId
        val totalHeight = addAccessoryHeight(keyboardHeight)
        val pxHeight = RpxConverter.toPxInt(activity, totalHeight).toInt()
        val cursor = editText.selectionStart
        val value = editText.text?.toString().orEmpty()
        sendHeightChangeEvent(inputId, pxHeight, cursor, value)
    }

    /**
     * Marks the editor as shown; this is the state that makes reportCursorPosition skip later
     * calls.
     */
    protected fun onKeyboardShow(
        editText: KeyboardEditText,
        inputId: Long,
        pxHeight: Int
    ) {
        editText.setStateShow()
        sendKeyboardEvent("custom_event_onKeyboardShow", inputId, pxHeight)
        textEditorLayout.visibility = View.VISIBLE
    }

    /**
     * With SOFT_INPUT_ADJUST_NOTHING, the window is not resized or panned for the keyboard; the
     * translations from adjustInputPosition do that work instead.
     */
    private fun prepareWindow() {
        pageCore.showSystemUi()
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        if (SystemUiUtils.isSystemUiHidden(activity)) {
            SystemUiUtils.showSystemUi(activity)
        }
    }

    /**
     * Ends an editing session. It marks the editor complete, hides the layout, clears the page's
     * hold flag, unbinds the text watcher and sends height 0 with the final cursor and value.
     */
    protected fun onKeyboardComplete(
        editText: KeyboardEditText,
        inputId: Long,
        cursor: Int,
        value: String
    ) {
        editText.setStateComplete()
        textEditorLayout.visibility = View.GONE
        pageCore.clearHoldKeyboard()
        textWatcher.unbind()
        sendKeyboardEvent(
            "custom_event_onKeyboardComplete",
            inputId,
            0,
            cursor,
            value
        )
    }

    protected abstract fun setInputType(
        editText: KeyboardEditText,
        password: Boolean? = null,
        inputType: String? = null
    )

    protected abstract fun setConfirmType(editText: KeyboardEditText, confirmType: String? = null)

    /**
     * Synchronized, so concurrent updates are applied one at a time. It returns null when the data
     * cannot be parsed or targets another inputId, and otherwise returns the parsed params after
     * applying every non-null field.
     */
    @Synchronized
    open fun updateInput(data: String?, callbackId: String? = null): UpdateParams? {
        val updateParams = findUpdateParams(data)
        if (updateParams != null) {
            val inputId = updateParams.inputId
            if (this.inputId != inputId) {
                return null
            }
            if (updateParams.adjustPosition != null) {
                adjustPosition = updateParams.adjustPosition
            }
            // The window is prepared again on each update, so a hidden system UI or a changed
            // soft-input mode is restored before the update is applied.
            prepareWindow()

            val placeholderStyle = updateParams.placeholderStyle
            if (placeholderStyle != null) {
                // Re-styles the current hint text instead of replacing it.
                setPlaceholder(editText, editText.hint, placeholderStyle)
            }
            if (updateParams.holdKeyboard != null) {
                setHoldKeyboard(editText, updateParams.holdKeyboard)
            }
            if (updateParams.style != null) {
                applyStyle(updateParams.style)
            }
            if (updateParams.value != null) {
                setInputValue(updateParams.value)
            }
            // The cursor is applied only when it is at least 0 and strictly less than the text
            // length. For example, with 5 characters, a cursor of 5 is ignored.
            if (updateParams.cursor != null) {
                val textLength = editText.text.length
                if (updateParams.cursor >= 0 && textLength > updateParams.cursor) {
                    editText.setSelection(updateParams.cursor)
                }
            }
            return updateParams
        }
        return null
    }

    /**
     * The watcher is unbound while the text is replaced, so this programmatic change is not
     * reported back as user input.
     */
    fun setInputValue(value: String) {
        textWatcher.unbind()
        editText.text.clear()
        editText.append(value)
        textWatcher.bind(editText)
    }

    protected abstract fun findUpdateParams(data: String?): UpdateParams?

    protected fun addAccessoryHeight(height: Int): Int {
        return if (height > 0) {
            var accessoryHeight = pageCore.keyboardAccessoryManager.a().toIntValue()
            if (accessoryHeight <= 0) {
                if (hasConfirmBar()) {
                    accessoryHeight = pageCore.textAreaConfirmBarManager.d().toIntValue()
                } else {
                    return height
                }
            }
            return height + accessoryHeight
        } else {
            0
        }
    }

    protected abstract fun canShow(data: String?): Boolean

    protected abstract fun applyTextAlign(editText: KeyboardEditText, textAlign: String?)

    protected abstract fun configureEditor(editText: KeyboardEditText)

    /**
     * The absolute size span uses dip units and covers the whole hint, so the placeholder size is
     * independent of the editor's text size.
     */
    protected fun setPlaceholder(editText: EditText, placeholder: CharSequence, style: PlaceholderStyle) {
        setPlaceholderColor(editText, style.color)

        val spannableString = SpannableString(placeholder)
        val sizeSpan = AbsoluteSizeSpan(style.fontSize.toInt(), true)
        spannableString.setSpan(sizeSpan, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        editText.hint = spannableString
    }

    /**
     * Uses the same dark-mode rule as applyTextColor, applied to the hint colour.
     */
    protected fun setPlaceholderColor(editText: EditText, hintColor: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val dark = activity.getThemeMode() == "dark"
            val support = pageCore.appConfig.darkMode
            val blackColorRegex = Regex("^#\\w{0,2}0{6}$")
            val width = if (dark && support && hintColor.matches(blackColorRegex)) {
                "#FFFFFF"
            } else {
                hintColor
            }
            editText.setHintTextColor(ColorUtil.parseColor(width))
        } else {
            editText.setHintTextColor(ColorUtil.parseColor(hintColor))
        }
    }

    protected fun applyStyle(style: Style) {
        val editText = editText
        applyStyleToEditor(editText, style, true)
    }

    /**
     * Stores the style in mStyle for later positioning. When update is false (initial show), an
     * auto-height editor gets WRAP_CONTENT (-2). When update is true, auto-height editors keep
     * their current height, and positioning is re-run because margins and size may have moved.
     */
    protected fun applyStyleToEditor(editText: KeyboardEditText, style: Style, update: Boolean) {
        this.mStyle = style
        applyTextColor(editText, style.color)
        editText.background = null
        applyTextAlign(editText, style.textAlign)

        editText.setTextSize(style.fontSize)

        val layoutParams = textEditorLayout.layoutParams as FrameLayout.LayoutParams
        layoutParams.leftMargin = RpxConverter.toPxFloat(activity, style.left)
        val topMargin = RpxConverter.toPxFloat(activity, style.top)
        layoutParams.width = RpxConverter.toPxFloat(activity, style.width)
        val height = RpxConverter.toPxFloat(activity, style.height)
        val maxHeight = style.maxHeight
        // A null or non-positive maxHeight leaves the editor's existing maximum unchanged.
        if (maxHeight != null && maxHeight > 0) {
            editText.maxHeight =
                RpxConverter.toPxFloat(activity, maxHeight)
        }
        if (update) {
            if (!isAutoHeight()) {
                layoutParams.height = height
            }
            layoutParams.topMargin = topMargin
            editText.requestLayout()
            adjustInputPositionDelayed(currentKeyboardHeight(), DELAY_TIME_MS)
        } else {
            if (isAutoHeight()) {
                layoutParams.height = -2
            } else {
                layoutParams.height = height
            }
            layoutParams.topMargin = topMargin
        }
    }

    protected fun publishEvent(event: String?, data: String?) {
        pageCore.subscribeHandler(event, data)
    }

    /**
     * Routes the event through the activity together with this page's web view id, as opposed to
     * publishEvent, which goes through the page core.
     */
    protected fun publishToService(event: String?, data: String?, callback: ValueCallback<String>?) {
        activity.subscribeHandler(event, data, pageWebView.viewId, callback)
    }

    /**
     * The isTongceng parameter only decides whether keyCode 8 is added; the payload's isTongceng
     * field is written as false. keyCode 8 is also added when the last key pressed was delete. The
     * value is sent both through the activity and through the page core.
     */
    fun sendValueEvent(editText: KeyboardEditText, value: String, isTongceng: Boolean) {
        val jsonObject = JSONObject()

        try {
            jsonObject.put("inputId", editText.inputId)
            jsonObject.put("value", value)
            jsonObject.put("cursor", editText.selectionStart)
            jsonObject.put("isTongceng", false)
            jsonObject.put("data", showParams.data)

            if (isTongceng) {
                jsonObject.put("keyCode", 8)
            } else if (lastKeyCode == KeyEvent.KEYCODE_DEL) {
                jsonObject.put("keyCode", 8)
            }
            lastKeyCode = -1

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val result = jsonObject.toString()
        publishToService("custom_event_setKeyboardValue", result, null)
        publishEvent("custom_event_setKeyboardValue", result)
    }

    protected fun sendKeyboardEvent(
        event: String,
        inputId: Long,
        pxHeight: Int,
        cursor: Int? = null,
        value: String? = null
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("inputId", inputId)
            jsonObject.put("height", pxHeight)
            // putOpt skips null values, so cursor and value are left out of the payload when they
            // are not passed.
            jsonObject.putOpt("cursor", cursor)
            jsonObject.putOpt("value", value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val result = jsonObject.toString()
        FLog.d(TAG, "$event : $result")
        publishEvent(event, result)
    }

    protected fun sendHeightChangeEvent(inputId: Long, pxHeight: Int, cursor: Int, data: String) {
        sendKeyboardEvent("custom_event_onkeyboardheightchange", inputId, pxHeight, cursor, data)
    }

    protected fun setSelectionDelayed(
        editText: EditText,
        textLength: Int,
        selectionStart: Int,
        selectionEnd: Int,
        cursor: Int
    ) {
        editText.post(SelectionRunnable(selectionStart, selectionEnd, editText, textLength, cursor))
    }

    /**
     * Chooses the selection from selectionStart, selectionEnd and cursor. A start below -1, or a
     * start beyond the text, uses selectionEnd, clamped to the text end. A start of -1 uses the
     * cursor: 5 in 10 characters selects 5, a negative cursor selects the end, and 20 selects 0. A
     * start inside the text selects from start to selectionEnd, and an end that is negative or too
     * large becomes the text length, so 3 and 20 give 3 to 10.
     */
    private class SelectionRunnable(
        private val selectionStart: Int,
        private val selectionEnd: Int,
        private val editText: EditText,
        private val textLength: Int,
        private val cursor: Int
    ) : Runnable {
        override fun run() {
            if (selectionStart < -1) {
                if (selectionEnd < -1) {
                    editText.setSelection(textLength)
                } else if (selectionEnd < 0) {
                    editText.setSelection(textLength)
                } else if (selectionEnd > textLength) {
                    editText.setSelection(textLength)
                } else {
                    editText.setSelection(selectionEnd)
                }
            } else if (selectionStart < 0) {
                if (cursor < -1) {
                    editText.setSelection(textLength)
                } else if (cursor < 0) {
                    editText.setSelection(textLength)
                } else if (cursor > textLength) {
                    editText.setSelection(0)
                } else {
                    editText.setSelection(cursor)
                }
            } else if (selectionStart > textLength) {
                if (selectionEnd < -1) {
                    editText.setSelection(textLength)
                } else if (selectionEnd < 0) {
                    editText.setSelection(textLength)
                } else if (selectionEnd > textLength) {
                    editText.setSelection(textLength)
                } else {
                    editText.setSelection(selectionEnd)
                }
            } else {
                if (selectionEnd < -1) {
                    editText.setSelection(selectionStart, textLength)
                } else if (selectionEnd < 0) {
                    editText.setSelection(selectionStart, textLength)
                } else if (selectionEnd > textLength) {
                    editText.setSelection(selectionStart, textLength)
                } else {
                    editText.setSelection(selectionStart, selectionEnd)
                }
            }
        }
    }

    /**
     * Returns null when the editor does not have focus, so callers get a range only while editing
     * is active.
     */
    protected fun getSelectionRange(): Pair<Int, Int>? {
        return if (editText.hasFocus()) {
            Pair(editText.selectionStart, editText.selectionEnd)
        } else {
            null
        }
    }
}
