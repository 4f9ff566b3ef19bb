package com.dalsalor.yiyuan.bean.main

/** Unread message count and red point of the "my" page. */
class MessageRedPointBean(var msgCount: Int = 0, var redPoint: Int = 0) {
    fun showMsgCount(): Boolean = msgCount > 0

    fun showRedPoint(): Boolean = msgCount <= 0 && redPoint > 0

    fun getShowCountStr(): String = if (msgCount > 99) "99+" else msgCount.toString()
}
