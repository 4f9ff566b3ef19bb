/*
 * Builds a titled AlertDialog whose two buttons each call their own callback.
 */
package com.dalsalor.yiyuan.dialog

import android.app.AlertDialog
import android.content.Context

/** A question with OK and Cancel. */
class CommentTwoOptionDialog(
    context: Context,
    title: String,
    content: String,
    onOk: () -> Unit,
    onCancel: () -> Unit
) : AlertDialog(context) {
    init {
        setTitle(title)
        setMessage(content)
        // AlertDialog dismisses itself after either button is pressed.
        setButton(BUTTON_POSITIVE, "OK") { _, _ -> onOk() }
        setButton(BUTTON_NEGATIVE, "Cancel") { _, _ -> onCancel() }
    }
}
