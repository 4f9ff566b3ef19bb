/*
 * Switches the comment dialog between the emoji panel and the soft keyboard on click, ignoring
 * repeat clicks that come too soon.
 */
package com.dalsalor.yiyuan.dialog

import android.view.View
import android.widget.Checkable

import app.common.click.ViewClickTimer
import app.analytics.EventReporter
import app.common.helpers.keyboard.KeyboardHelper

class EmojiToggleClickListener(private val clickView: View, private val intervalMillis: Long, private val dialog: CommentDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // Ignore repeated clicks within intervalMillis of the last handled one
        val clickTime = ViewClickTimer.getClickTime(clickView)
        val delta = now - clickTime
        // Checkable views skip the wait; otherwise, with intervalMillis 800, a click 500 ms after
        // the last handled one is dropped and one after 900 ms is handled.
        if (delta > intervalMillis || clickView is Checkable) {
            ViewClickTimer.saveClickTime(clickView, now)
            dialog.binding.setShowEmoji(!dialog.binding.getShowEmoji())
            // The delete button shows only while the emoji panel is open.
            dialog.binding.flDelete.visibility = if (dialog.binding.getShowEmoji()) View.VISIBLE else View.GONE
            if (dialog.binding.getShowEmoji()) {
                KeyboardHelper.hideKeyboard(dialog.binding.etComment)
                EventReporter.reportCommentKeyboardEmojiPanelClick(dialog.getSpanCount())
            } else {
                KeyboardHelper.showKeyboard(dialog.binding.etComment)
                EventReporter.reportCommentKeyboardIconClick(dialog.getSpanCount())
            }
        }
    }
}
