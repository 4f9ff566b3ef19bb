package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.app.AlertDialog

/** A question with two answers; onResult gets true for the confirming one. */
class CommonTwoOptionDialog(
    activity: Activity, title: String, content: String, cancel: String, ok: String, onResult: (Boolean) -> Unit
) : AlertDialog(activity) {
    init {
        setTitle(title)
        setMessage(content)
        setButton(BUTTON_NEGATIVE, cancel) { _, _ -> onResult(false) }
        setButton(BUTTON_POSITIVE, ok) { _, _ -> onResult(true) }
    }
}
