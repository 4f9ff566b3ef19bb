/*
 * Shows or hides the soft keyboard through the system InputMethodManager, fetched from the view's
 * context.
 */
package app.common.helpers.keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows the soft keyboard for an input view, or hides it. */
object KeyboardHelper {

    @JvmStatic
    fun showKeyboard(view: View) {
        // The input method serves the focused view, so focus is taken first or showSoftInput may
        // do nothing.
        view.requestFocus()
        inputMethods(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        inputMethods(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun inputMethods(view: View) = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
