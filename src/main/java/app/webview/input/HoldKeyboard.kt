/*
 * Keeps a hold-keyboard flag in the EditText's view tag; a missing or non-Boolean tag reads as
 * false.
 */
package app.webview.input

import android.widget.EditText

import com.syvonix.lib.applet.R

fun EditText.setHoldKeyboard(holdKeyboard: Boolean) {
    setTag(R.id.fin_applet_hold_keyboard, holdKeyboard)
}

fun EditText.isHoldKeyboard(): Boolean {
    return getTag(R.id.fin_applet_hold_keyboard) as? Boolean == true
}
