/*
 * Shows and hides the soft keyboard through the InputMethodManager of the given context.
 */
package com.syvonix.lib.applet.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    private fun imm(context: Context) = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * Hides the soft keyboard of the view, else of the activity's focused view or window.
     */
    @JvmStatic
    @JvmOverloads
    fun hideSoftInput(context: Context, view: View? = null) {
        // With no view, it falls back to the focused view and then the decor view. A non-Activity
        // context with no view returns without doing anything.
        val target = view ?: (context as? Activity)?.let { it.currentFocus ?: it.window.decorView } ?: return
        imm(context).hideSoftInputFromWindow(target.windowToken, 0)
    }

    @JvmStatic
    fun showSoftKeyboard(view: View) {
        // The view takes focus first so the keyboard has an input target.
        view.requestFocus()
        imm(view.context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun closeSoftKeyboard(context: Context, view: View) {
        // Focus is dropped before the view's window token is used to hide the keyboard.
        view.clearFocus()
        imm(context).hideSoftInputFromWindow(view.windowToken, 0)
    }
}
