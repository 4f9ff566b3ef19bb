/*
 * Wraps the platform WebView's JavaScript dialog results in the library's JsResult types, so one
 * handler confirms or cancels either kind.
 */
package app.webview2

import com.syvonix.lib.applet.tbs.JsResult

/**
 * A prompt's answer: confirmed with the text typed, or cancelled.
 */
class JsPromptResult(private val onText: (String?) -> Unit, onCancel: () -> Unit) :
    JsResult({ onText(null) }, onCancel) {
    fun confirm(result: String?) = onText(result)
}

object JsResultConverter {
    @JvmStatic
    fun toJsResult(result: android.webkit.JsResult): JsResult = JsResult(result::confirm, result::cancel)

    /**
     * Null confirms the prompt with no text. Any other value is passed to the platform prompt.
     */
    @JvmStatic
    fun toJsPromptResult(result: android.webkit.JsPromptResult): JsPromptResult =
        JsPromptResult({ if (it == null) result.confirm() else result.confirm(it) }, result::cancel)
}
