package com.dalsalor.yiyuan.manager

/**
 * The IM session: the signed-in IM account and the group chat room the user is in.
 */
class NimManager {
    var accountId: String? = null
    var token: String? = null
    var roomId: String? = null
    var roomName: String? = null

    var isInit = false
        private set

    /** Called once the user has accepted the protocol; the IM may be used from then on. */
    fun init() {
        isInit = true
    }

    companion object {
        private val single by lazy { NimManager() }

        fun getInstance(): NimManager = single
    }
}
