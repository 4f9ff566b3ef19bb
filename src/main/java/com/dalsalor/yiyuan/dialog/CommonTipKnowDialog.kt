/*
 * Shows a message in an AlertDialog with one button.
 */
package com.dalsalor.yiyuan.dialog

import android.app.AlertDialog
import android.content.Context

/** A notice the user acknowledges. */
class CommonTipKnowDialog(context: Context, message: String) : AlertDialog(context) {
    init {
        setMessage(message)
        // The empty listener means the button only closes the dialog.
        setButton(BUTTON_POSITIVE, "Got it") { _, _ -> }
    }
}
