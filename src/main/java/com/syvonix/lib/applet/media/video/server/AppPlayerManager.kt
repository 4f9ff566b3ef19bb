/*
 * Keeps the players of one app id and drives a foreground media notification whose single button
 * pauses or plays the player last shown. getIPlayer creates players or looks them up by page id
 * and player id. The manager asks the binder to drop it when its list empties or its age reaches
 * 15 ticks. showNotify must come first: updateNotify and hideNotify act only for the player held
 * in showingPlayer. A tap on the button sends a broadcast to a receiver that is registered while
 * the notification is up, and the receiver calls pause, start or restart on that player.
 */
package com.syvonix.lib.applet.media.video.server

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import android.widget.RemoteViews

import com.syvonix.lib.applet.R
import com.growingio.android.sdk.autoburry.VdsAgent

import app.video.ui.IPlayer

import java.util.LinkedList

/**
 * The binder creates and holds one instance per app id, and the hashCode of appId serves as the
 * foreground notification id for every show and update.
 */
class AppPlayerManager(
    private val binder: PlayerBinder,
    private val appId: String
) {

    companion object {
        const val TAG = "AppPlayerManager"
        /**
         * This is the extra key that carries CODE_PAUSE or CODE_PLAY in the remote-control
         * broadcast, and its text is the same as the action's.
         */
        const val KEY_CODE = "com.syvonix.lib.applet.media.video.remote.ACTION_REMOTE_CONTROL"
        const val CODE_PAUSE = 1
        const val CODE_PLAY = 2
        const val ACTION_REMOTE_CONTROL = "com.syvonix.lib.applet.media.video.remote.ACTION_REMOTE_CONTROL"
    }

    /**
     * Holds at most one player per pair of page id and player id when players come through
     * getIPlayer, because a match is reused before anything is added.
     */
    private val players = LinkedList<IPlayer>()
    private val service = binder.service
    private var notifyBuilder: Notification.Builder? = null
    /**
     * This is the player whose notification is up, and it is null when none is shown; the receiver
     * drops any broadcast while it is null.
     */
    private var showingPlayer: MediaPlayerProxy? = null

    private val notificationChannelId = "Media"
    private val notificationChannelName = "Media"
    private val pauseIt = Intent(ACTION_REMOTE_CONTROL).apply {
        putExtra(KEY_CODE, CODE_PAUSE)
    }
    private val playIt = Intent(ACTION_REMOTE_CONTROL).apply {
        putExtra(KEY_CODE, CODE_PLAY)
    }
    /**
     * Request codes 100 and 101 keep the pause and play PendingIntents apart. The two intents
     * differ only in their extras, so with one shared code getBroadcast would return the same
     * PendingIntent and FLAG_UPDATE_CURRENT would overwrite its code.
     */
    private val pendingPauseIt: PendingIntent = run {
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // The VdsAgent calls wrap getBroadcast with the same service, request code, intent and
        // flags.
        VdsAgent.onPendingIntentGetBroadcastBefore(service, 100, pauseIt, flags)
        val broadcast = PendingIntent.getBroadcast(
            service,
            100,
            pauseIt,
            flags)
        VdsAgent.onPendingIntentGetBroadcastAfter(service, 100, pauseIt, flags, broadcast)
        broadcast
    }
    private val pendingPlayIt: PendingIntent = run {
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        VdsAgent.onPendingIntentGetBroadcastBefore(service, 101, playIt, flags)
        val broadcast = PendingIntent.getBroadcast(
            service,
            101,
            playIt,
            flags)
        VdsAgent.onPendingIntentGetBroadcastAfter(service, 101, playIt, flags, broadcast)
        broadcast
    }
    private val actionPause =
        Notification.Action(R.drawable.fin_ic_pause, "Pause", pendingPauseIt)
    private val actionPlay =
        Notification.Action(R.drawable.fin_ic_play, "Play", pendingPlayIt)

    /**
     * showNotify replaces this view on every show, and updateNotify then changes that fresh view
     * in place.
     */
    private var remoteControlView = RemoteViews(
        service.packageName,
        R.layout.fin_applet_video_notification
    )

    /**
     * State 4 shows the pause icon and wires the button to the pause broadcast. States 3, 5, 6 and
     * 7 show the play icon and wire it to the play broadcast. Any other state leaves the button's
     * icon and intent as they were.
     */
    private fun updateRemoteControlView(player: MediaPlayerProxy) {
        when (player.getState()) {
            4 -> {
                remoteControlView.setImageViewResource(
                    R.id.fin_applet_video_action_btn,
                    R.drawable.fin_ic_pause
                )
                remoteControlView.setOnClickPendingIntent(
                    R.id.fin_applet_video_action_btn,
                    pendingPauseIt
                )
            }

            3, 5, 6, 7 -> {
                remoteControlView.setImageViewResource(
                    R.id.fin_applet_video_action_btn,
                    R.drawable.fin_ic_play
                )
                remoteControlView.setOnClickPendingIntent(
                    R.id.fin_applet_video_action_btn,
                    pendingPlayIt
                )
            }
        }
    }

    /**
     * The binder's timer raises this by one tick every 15 seconds, and ageDecrease lowers it.
     */
    @Volatile
    private var age = 0
    fun ageIncrease() {
        age++

        if (age >= 15) {
            // The loop runs over a copy, so it stays valid if a release call changes players.
            val iPlayers = ArrayList<IPlayer>(players)
            val intIt = iPlayers.iterator()
            while (intIt.hasNext()) {
                val iPlayer = intIt.next()
                iPlayer.release()
            }
            players.clear()
            // Once the binder forgets this manager, the next getPlayer for the same app id builds
            // a fresh one.
            binder.releaseAppPlayerManager(appId)
        }
    }

    fun ageDecrease() {
        age--
    }

    fun getContext(): Context = service

    fun getIPlayer(pageId: Int, playerId: String): IPlayer {
        // The match needs both ids, so the same player id on another page gets its own player.
        var player = players.firstOrNull { it.getPageId() == pageId && it.getPlayerId() == playerId }
        if (player == null) {
            player = MediaPlayerProxy(pageId, playerId, this)
            players.add(player)
        }
        return player
    }

    fun removeIPlayer(player: IPlayer) {
        players.remove(player)

        // When the last player is removed, the binder drops this manager too.
        if (players.isEmpty()) {
            binder.releaseAppPlayerManager(appId)
        }
    }

    fun showNotify(player: MediaPlayerProxy, title: String?, coverBmp: Bitmap?) {
        showingPlayer = player

        // The host app's icon is the small icon, and it is also the cover when no bitmap is
        // passed.
        val icon = service.packageManager.getApplicationInfo(service.packageName, 0).icon
        val notifyTitle = title ?: "No title"
        // decodeResource returns null when the icon cannot be decoded as a bitmap, and the branch
        // below then sets the cover from the resource.
        val cover = coverBmp ?: BitmapFactory.decodeResource(service.resources, icon)

        // From Android O a channel is required, and creating it again with the same id on later
        // shows reuses the existing one.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                notificationChannelId,
                notificationChannelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

            val notificationManager =
                service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
            Notification.Builder(service, notificationChannelId)
        } else {
            Notification.Builder(service)
        }
        builder.setSmallIcon(icon)

        // A new view for each show, so the actions and covers of earlier shows don't pile up in it.
        remoteControlView = RemoteViews(service.packageName, R.layout.fin_applet_video_notification)
        remoteControlView.setTextViewText(R.id.fin_applet_video_title, notifyTitle)
        if (cover != null) {
            remoteControlView.setImageViewBitmap(R.id.fin_applet_video_cover, cover)
        } else {
            remoteControlView.setImageViewResource(R.id.fin_applet_video_cover, icon)
        }
        updateRemoteControlView(player)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setStyle(Notification.DecoratedCustomViewStyle())
            builder.setCustomContentView(remoteControlView)
        } else {
            builder.setContent(remoteControlView)
        }

        notifyBuilder = builder
        notifyBuilder?.apply {
            val notification = build()
            // showNotify and updateNotify both use the same id, so each call replaces the one
            // notification instead of adding another.
            service.startForeground(appId.hashCode(), notification)
            // The receiver is registered only once the notification is up, and repeat calls do
            // nothing because of its subscribed flag.
            remoteReceiver.subscribeRemoteControl()
        }
    }

    fun updateNotify(player: MediaPlayerProxy) {
        // Updates for any player other than the shown one are ignored.
        if (player != showingPlayer) return

        notifyBuilder?.apply {
            // The button is refreshed from the player's current state, and the notification is
            // rebuilt from the stored builder with the fresh view.
            updateRemoteControlView(player)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setCustomContentView(remoteControlView)
                setStyle(Notification.DecoratedCustomViewStyle())
            } else {
                setContent(remoteControlView)
            }
            val notification = build()
            service.startForeground(
                appId.hashCode(),
                notification
            )
        }
    }

    fun hideNotify(player: MediaPlayerProxy) {
        if (player != showingPlayer) return

        // Passing true also removes the notification. The receiver is then unregistered, so
        // broadcasts from stale buttons are no longer handled.
        service.stopForeground(true)
        remoteReceiver.unsubscribeRemoteControl()
        notifyBuilder = null
        showingPlayer = null
    }

    fun isPlayerShowing(iPlayer: IPlayer): Boolean {
        // The comparison is by equality with the shown player, and the null check keeps the result
        // false when nothing is shown.
        return showingPlayer != null && showingPlayer == iPlayer
    }

    private val remoteReceiver = object : BroadcastReceiver() {
        private var subscribed = false
        override fun onReceive(context: Context?, intent: Intent?) {
            VdsAgent.onBroadcastReceiver(this, context, intent)
            if (context == null) return
            // The target is read at each broadcast, so a tap always acts on the player shown at
            // that moment.
            val player = showingPlayer ?: return
            if (intent?.action != null)
                when (intent.action) {
                    ACTION_REMOTE_CONTROL -> {
                        Log.v(TAG, "onReceive CODE=" + intent.getIntExtra(KEY_CODE, 0))
                        // A broadcast without the extra reads 0, which matches neither code and
                        // does nothing.
                        when (intent.getIntExtra(KEY_CODE, 0)) {
                            CODE_PAUSE -> {
                                player.pause()
                            }
                            CODE_PLAY -> {
                                // In state 6 play calls restart, and in any other state it calls
                                // start.
                                if (player.getState() == 6) {
                                    player.restart()
                                } else {
                                    player.start()
                                }
                            }
                        }
                    }
                }
        }

        fun subscribeRemoteControl() {
            if (subscribed) return
            // From API 33 the receiver is registered as not exported, and this app's own
            // PendingIntent broadcasts still reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                service.registerReceiver(
                    this,
                    IntentFilter(ACTION_REMOTE_CONTROL),
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                service.registerReceiver(this, IntentFilter(ACTION_REMOTE_CONTROL))
            }
            subscribed = true
        }

        fun unsubscribeRemoteControl() {
            // The flag guards unregisterReceiver, which throws IllegalArgumentException for a
            // receiver that is not registered.
            if (!subscribed) return
            service.unregisterReceiver(this)
            subscribed = false
        }
    }
}
