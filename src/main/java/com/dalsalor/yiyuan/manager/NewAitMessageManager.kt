package com.dalsalor.yiyuan.manager

/** Where @-mentions of the user are waiting: the group open now needs no notice. */
object NewAitMessageManager {
    var currentTid: String? = null
        private set

    fun setCurrentTid(tid: String?) {
        currentTid = tid
    }
}
