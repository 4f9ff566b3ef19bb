/*
 * Keeps one PlayerContext per (app id, page id, player id) and hands it out through callbacks,
 * getting new players from a bound player service. createPlayerContext first puts an empty Wrapper
 * in playerCache. It then either moves a reusable old player into that Wrapper or binds the
 * service and fills the Wrapper once the binder arrives. onConnectedTasks both queues work for the
 * binder and marks a bind in progress, and it is cleared once the tasks have run. If the service
 * process dies, the cache and binder are dropped on the main thread.
 */
package com.syvonix.lib.applet.media.video.server

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.sdk.core.base.ext.util.CollectionUtil
import app.util.AppStorageUtil
import app.video.ui.IPlayerService as IPlayerBinder
import app.video.ui.IPlayer as IVideoPlayer
import com.syvonix.lib.applet.media.video.ImageLoader
import com.syvonix.lib.applet.media.video.player.PlayerContext
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.network.okhttp.DensityUtils
import java.util.LinkedList

internal object PlayerServiceManager {
    const val TAG = "PlayerServiceManager"

    /**
     * Cleanup is posted to the main looper, and the cache is emptied, so the next
     * createPlayerContext finds no entry and obtains a new player from a fresh bind.
     */
    private val deathRecipient = IBinder.DeathRecipient {
        Handler(Looper.getMainLooper()).post {
            playerCache.clear()
            playerBinder = null
        }
    }

    private var playerBinder: IPlayerBinder? = null

    /**
     * Runnables run in insertion order once the service connects, and obtainPlayerContext also
     * queues here.
     */
    private var onConnectedTasks: LinkedList<Runnable> = LinkedList()

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val tmpBinder = IPlayerBinder.Stub.asInterface(service)
            try {
                // A failed linkToDeath is only printed, and the binder is still stored and the
                // queued tasks still run.
                tmpBinder.asBinder().linkToDeath(deathRecipient, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The binder must be set before the tasks run, because each task dereferences
            // playerBinder with !!, and clearing afterwards makes isConnecting false again.
            playerBinder = tmpBinder
            CollectionUtil.forEach(onConnectedTasks) {
                it.run()
            }
            onConnectedTasks.clear()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    private fun bindService(context: Context, onReady: (binder: IPlayerBinder) -> Unit) {
        // A live binder is used at once, a pending bind gets the callback queued, and otherwise a
        // bind starts and queues the first task, which makes later calls see isConnecting.
        if (isReady()) {
            onReady(playerBinder!!)
            return
        }
        if (isConnecting()) {
            onConnectedTasks.add(Runnable {
                onReady(playerBinder!!)
            })
            return
        }
        val intent = Intent(context.applicationContext, PlayerService::class.java)
        context.applicationContext.bindService(
            intent,
            connection,
            Context.BIND_AUTO_CREATE
        )
        // keep player service long live
        context.applicationContext.startService(intent)
        onConnectedTasks.add(
            Runnable {
                onReady(playerBinder!!)
            }
        )
    }

    // Pending tasks mean a bind is already in progress
    private fun isConnecting(): Boolean {
        return !onConnectedTasks.isEmpty()
    }

    private fun obtainPlayer(
        context: Context,
        pageId: Int,
        playerId: String,
        onGet: (player: IVideoPlayer) -> Unit
    ) {
        bindService(context) {
            val player = it.getPlayer(DensityUtils.currentAppId(context), pageId, playerId)
            // Each obtained player gets its own ImageLoader rooted at the app's image loader path.
            val imgLoader = ImageLoader(AppStorageUtil.getImageLoaderPath(context))
            player.setup(imgLoader)
            onGet(player)
        }
    }

    fun createPlayerContext(
        context: Context,
        pageId: Int,
        playerId: String,
        pagePath: String? = null,
        oldPlayer: PlayerContext? = null,
        onGet: (player: PlayerContext) -> Unit
    ) {
        val key =
            Key(
                DensityUtils.currentAppId(context),
                pageId,
                playerId
            )
        // The placeholder goes in before any async work, so repeat calls for this key take the
        // else branch and obtainPlayerContext can wait on it.
        if (playerCache[key] == null) {
            playerCache[key] = Wrapper()
            // Reuse needs a reusable old player on the same page path, and a null pagePath matches
            // a null currentPagePath. For example, an old player at (app, 3, "a") asked for as
            // (app, 5, "b") loses its old entry and is re-keyed to 5 and "b".
            if (oldPlayer?.isReusable() == true && pagePath == oldPlayer.currentPagePath()) {
                playerCache[key]?.player = oldPlayer
                val oldKey = Key(
                    DensityUtils.currentAppId(context),
                    oldPlayer.currentPageId(),
                    oldPlayer.getPlayerId()
                )
                playerCache.remove(oldKey)
                oldPlayer.detach()
                oldPlayer.updatePageId(pageId)
                oldPlayer.updatePlayerId(playerId)
                oldPlayer.setReused(true)
                onGet(oldPlayer)
            } else {
                obtainPlayer(context, pageId, playerId) {
                    val wrapper = PlayerContext(context, it)
                    val entry = playerCache[key]
                    // If destroyPlayerContext removed the entry while the bind was pending, the
                    // new player is destroyed and onGet is never called.
                    if (entry == null) {
                        wrapper.destroy()
                        return@obtainPlayer
                    }
                    entry.player = wrapper
                    onGet(wrapper)
                }
            }
        } else {
            // An entry whose player is still pending gets no callback here.
            playerCache[key]?.player?.let {
                onGet(it)
            }
        }
    }

    fun destroyPlayerContext(appId: String, pageId: Int, playerId: String) {
        val key = Key(appId, pageId, playerId)
        // The player is destroyed before the entry is removed.
        playerCache[key]?.release()
        playerCache.remove(key)
    }

    fun getPlayerContext(appId: String, pageId: Int, playerId: String): PlayerContext? {
        val key = Key(appId, pageId, playerId)
        val wrapper = playerCache[key]
        return wrapper?.player
    }

    fun obtainPlayerContext(
        appId: String,
        pageId: Int,
        playerId: String,
        onGet: (player: PlayerContext) -> Unit
    ) {
        val key = Key(appId, pageId, playerId)
        val wrapper = playerCache[key]
        if (wrapper == null) {
            FLog.d(TAG,"You need call createPlayerContext before " + "obtainPlayerContext")
            return
        }
        // The task looks up the entry again when it runs, after the earlier-queued creation task
        // has filled the Wrapper.
        if (wrapper.player == null) {
            onConnectedTasks.add(Runnable {
                getPlayerContext(appId, pageId, playerId)?.let {
                    onGet(it)
                }
            })
        } else {
            getPlayerContext(appId, pageId, playerId)?.let {
                onGet(it)
            }
        }
    }

    private val playerCache: HashMap<Key, Wrapper> = HashMap()
    /**
     * Ready means a binder is stored and its process is still alive.
     */
    fun isReady(): Boolean {
        return playerBinder?.asBinder()?.isBinderAlive ?: false
    }

    data class Key(val appId: String, val pageId: Int, val playerId: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Key
            if (appId != other.appId) return false
            if (pageId != other.pageId) return false
            if (playerId != other.playerId) return false
            return true
        }

        /**
         * For example, with appId hash h and pageId 2, the result is (31h + 2) * 31 + the playerId
         * hash.
         */
        override fun hashCode(): Int {
            var result = appId.hashCode()
            result = 31 * result + pageId
            result = 31 * result + playerId.hashCode()
            return result
        }
    }

    /**
     * The Wrapper lets a cache entry exist before its player does, and release destroys the player
     * and clears the reference.
     */
    data class Wrapper(var player: PlayerContext? = null) {
        fun release() {
            player?.destroy()
            this.player = null
        }
    }
}
