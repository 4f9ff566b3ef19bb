package com.syvonix.lib.applet.main

import java.util.WeakHashMap

/**
 * A mini game's service state: its latest game config and whether its service is ready.
 */
class AppletServiceManager private constructor() {

    var gameConfig: String? = null
        private set
    var isGameServiceReady = false
        private set

    fun updateGameConfig(config: String) {
        gameConfig = config
    }

    fun notifyGameServiceReady() {
        isGameServiceReady = true
    }

    companion object {
        private val managers = WeakHashMap<FinAppHomeActivity, AppletServiceManager>()

        @JvmStatic
        @Synchronized
        fun getInstance(activity: FinAppHomeActivity): AppletServiceManager =
            managers.getOrPut(activity) { AppletServiceManager() }
    }
}
