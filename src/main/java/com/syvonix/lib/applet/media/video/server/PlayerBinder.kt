/*
 * Serves the IPlayerService binder. getPlayer hands out players grouped into one AppPlayerManager
 * per app id, and the manager is created on the first request for that id. A main-looper timer
 * starts at construction, ticks every 15 seconds and ages each manager. A manager that ages out or
 * loses its last player removes itself through releaseAppPlayerManager.
 */
package com.syvonix.lib.applet.media.video.server

import android.os.Handler
import android.os.IBinder
import android.os.Looper

import app.video.ui.IPlayer
import app.video.ui.IPlayerService

class PlayerBinder constructor(
    val service: PlayerService
) : IPlayerService.Stub() {

    companion object {
        const val AGE_CHANGE_PERIOD = 15 * 1000L
        const val TAG = "PlayerBinder"
    }

    private val deathRecipient: IBinder.DeathRecipient = IBinder.DeathRecipient { }

    private val ageHandler = Handler(Looper.getMainLooper())

    /**
     * The ticker reposts itself after each tick, so the ticks repeat every AGE_CHANGE_PERIOD.
     */
    private val ageTicker: Runnable = Runnable {
        ageIncrease()
        ageHandler.postDelayed(ageTicker, AGE_CHANGE_PERIOD)
    }

    init {
        this.linkToDeath(deathRecipient, 0)
        ageHandler.postDelayed(ageTicker, AGE_CHANGE_PERIOD)
    }

    private val appPlayerManagerMap = HashMap<String, AppPlayerManager>()

    /**
     * Synchronized, so concurrent binder calls for one app id get the same manager.
     */
    @Synchronized
    private fun obtainAppPlayerManager(appId: String): AppPlayerManager {
        var appPlayerManager = appPlayerManagerMap[appId]
        if (appPlayerManager == null) {
            appPlayerManager = AppPlayerManager(this, appId)
            appPlayerManagerMap[appId] = appPlayerManager
        }
        return appPlayerManager
    }

    @Synchronized
    private fun ageIncrease() {
        // The loop runs over a copy of the map, because a manager that reaches its age limit
        // removes its own entry during the loop.
        val iterator = HashMap(appPlayerManagerMap).entries.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            next.value.ageIncrease()
        }
    }

    override fun getPlayer(appId: String, pageId: Int, playerId: String): IPlayer {
        val appPlayerManager = obtainAppPlayerManager(appId)
        val player = appPlayerManager.getIPlayer(pageId, playerId)
        return player
    }

    fun releaseAppPlayerManager(appId: String) {
        appPlayerManagerMap.remove(appId)
    }

}
