package com.dalsalor.yiyuan.manager

/**
 * The IM (group chat) manager of the app.
 */
class NimManager {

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
