/*
 * Serves hideKeyboard by asking the input method manager to hide the soft keyboard of the focused
 * view's window, or the decor view's when nothing has focus. It reports success whether or not a
 * keyboard was showing.
 */
package app.api.sensor

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

class KeyboardApi(private val activity: Activity) : BaseApi(activity) {

    override fun apis(): Array<String> = arrayOf("hideKeyboard")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        val view = activity.currentFocus ?: activity.window.decorView
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
        callback.onSuccess(null)
    }
}
