package com.dalsalor.yiyuan.main.chat.model.helper

import android.widget.EditText
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * Question mode of the room's input: state 1 asks the group a question, 2 answers the question
 * message tapped; the next sent text carries the mode in its extension.
 */
class QuestionHelper {
    private var state = 0
    private var questionMessage: IMMessage? = null
    private var enterFailed = false

    fun isQuestionMode(): Boolean = state != 0

    fun getQuestionState(): Int = state

    fun getQuestionMessage(): IMMessage? = questionMessage

    fun startQuestion(editText: EditText, type: Int) {
        state = type
        InputHelper.refreshQuestionSpan(editText.editableText, 0, false, editText)
    }

    /** A tap on a question message: the next text answers it. */
    fun answerStatusRequest(message: IMMessage) {
        questionMessage = message
        state = 2
    }

    fun attachQuestion(message: IMMessage) {
        if (state == 0) return
        message.remoteExtension["question_state"] = state
        questionMessage?.let { message.remoteExtension["question_id"] = it.uuid }
    }

    fun setEnterFailed(failed: Boolean) {
        enterFailed = failed
    }

    fun reset() {
        state = 0
        questionMessage = null
    }

    fun release() {
        reset()
        enterFailed = false
    }

    companion object {
        private val single by lazy { QuestionHelper() }

        fun get(): QuestionHelper = single

        fun getInstance(): QuestionHelper = single
    }
}
