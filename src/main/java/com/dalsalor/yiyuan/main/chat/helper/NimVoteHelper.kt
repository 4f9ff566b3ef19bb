package com.dalsalor.yiyuan.main.chat.helper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.netease.nimlib.sdk.msg.model.IMMessage

/** Tells the room's message list what to redraw: a changed message, a kind of message, or all. */
class NimVoteHelper {
    val emojiEvent = MutableLiveData<Unit>()
    val messageRefreshData = MutableLiveData<IMMessage>()
    private val refreshTypeData = MutableLiveData<Int>()

    fun getVoteMessageData(): LiveData<IMMessage> = messageRefreshData

    fun getRefreshTypeData(): LiveData<Int> = refreshTypeData

    fun getRefreshAllData(): LiveData<Unit> = emojiEvent

    companion object {
        private val single by lazy { NimVoteHelper() }

        fun get(): NimVoteHelper = single

        fun getInstance(): NimVoteHelper = single
    }
}
