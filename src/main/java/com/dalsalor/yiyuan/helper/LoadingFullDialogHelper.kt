/*
 * Keeps at most one blocking progress dialog, shared through one lazily created instance. show()
 * first closes any dialog still open, and dismiss() closes the dialog and forgets it.
 */
package com.dalsalor.yiyuan.helper

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/** A full-screen loading dialog while a request runs. */
class LoadingFullDialogHelper {
    private var dialog: Dialog? = null

    fun show(activity: Activity) {
        dismiss()
        dialog = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            // Back presses and outside taps leave it up, so only dismiss() closes it.
            setCancelable(false)
            show()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    companion object {
        private val single by lazy { LoadingFullDialogHelper() }

        fun getInstance(): LoadingFullDialogHelper = single
    }
}
