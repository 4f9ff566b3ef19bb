package com.dalsalor.yiyuan.main.chat.model.helper

import android.app.Activity
import android.graphics.Color
import android.text.Editable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import com.dalsalor.yiyuan.main.chat.activity.NimGroupMemberActivity

/** Typing in the room's input: "@" picks a member to mention, question mode marks the text with a prefix. */
object InputHelper {
    const val QUESTION_PREFIX = "[Q] "

    /** A typed "@" opens the member list; the picked member comes back to the room (result 10001). */
    fun handleAit(deleting: Boolean, activity: Activity, edit: Editable, start: Int, count: Int) {
        if (!deleting && count == 1 && start < edit.length && edit[start] == '@') {
            NimGroupMemberActivity.start(activity, 2)
        }
    }

    /** Keeps the question prefix at the start of the text while in question mode; deleting it leaves the mode. */
    fun refreshQuestionSpan(edit: Editable, start: Int, deleting: Boolean, editText: EditText) {
        val helper = QuestionHelper.getInstance()
        if (!helper.isQuestionMode()) return
        if (!edit.startsWith(QUESTION_PREFIX)) {
            if (deleting) {
                helper.reset()
                return
            }
            edit.insert(0, QUESTION_PREFIX)
            editText.setSelection(edit.length)
        }
        edit.setSpan(ForegroundColorSpan(Color.rgb(0x2E, 0x9E, 0x5B)), 0, QUESTION_PREFIX.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun clearQuestion(editText: EditText) {
        val edit = editText.editableText
        QuestionHelper.getInstance().reset()
        if (edit.startsWith(QUESTION_PREFIX)) edit.delete(0, QUESTION_PREFIX.length)
    }

    /** A tap on the input while answering keeps the cursor after the prefix. */
    fun onInputClick(activity: Activity, editText: EditText) {
        if (QuestionHelper.getInstance().isQuestionMode() && editText.selectionStart < QUESTION_PREFIX.length) {
            editText.setSelection(minOf(QUESTION_PREFIX.length, editText.length()))
        }
    }
}
