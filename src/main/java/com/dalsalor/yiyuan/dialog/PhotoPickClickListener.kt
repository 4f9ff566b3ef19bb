/*
 * Opens the dialog's image picker on click after hiding the keyboard, ignoring repeat clicks
 * within intervalMillis.
 */
package com.dalsalor.yiyuan.dialog

import android.view.View
import android.widget.Checkable

import app.common.click.ViewClickTimer
import app.common.helpers.keyboard.KeyboardHelper

class PhotoPickClickListener(private val clickView: View, private val intervalMillis: Long, private val dialog: CommentDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // Ignore repeated clicks within intervalMillis of the last handled one
        val clickTime = ViewClickTimer.getClickTime(clickView)
        val delta = now - clickTime
        // Checkable views bypass the wait; the stored time updates only for handled clicks, so
        // ignored ones don't extend it.
        if (delta > intervalMillis || clickView is Checkable) {
            ViewClickTimer.saveClickTime(clickView, now)
            KeyboardHelper.hideKeyboard(dialog.binding.etComment)
            dialog.openPhotoPicker()
        }
    }
}
