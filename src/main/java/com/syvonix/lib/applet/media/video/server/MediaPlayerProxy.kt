/*
 * Runs one Android MediaPlayer in the player service for a page's player and tracks its state as
 * an integer. The values are 1 after a data source, 2 preparing, 3 prepared, 4 playing, 5 paused,
 * 6 stopped, 7 completed, -1 error and 0 initial or released. Every change goes through setState,
 * which reports it to the page's listener and asks the manager to update its notification.
 * Entering 4 also starts a time-update loop that ends itself once the state leaves 4. Commands
 * from the page run inside command, which first calls the manager's ageDecrease.
 */
package com.syvonix.lib.applet.media.video.server

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.Surface
import app.video.ui.IPlayer
import app.video.ui.IPlayerListener
import com.syvonix.lib.applet.media.video.ImageLoader

/**
 * A service-side player: one MediaPlayer, its state (see IPlayer) and the listener of the page's
 * player. Every command from the page counts as use for the manager's age.
 */
class MediaPlayerProxy(
    private val pageId: Int,
    private val playerId: String,
    private val manager: AppPlayerManager
) : IPlayer.Stub() {

    companion object {
        /**
         * Milliseconds between onTimeUpdate reports while the state is 4.
         */
        const val TIME_UPDATE_PERIOD = 250L
    }

    private val player = MediaPlayer()
    private var state = 0
    private var listener: IPlayerListener? = null
    private var imageLoader: ImageLoader? = null
    private var startWhenPrepared = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reports position and duration, then schedules itself again; the state check ends the loop on
     * the first run after playback leaves state 4.
     */
    private val timeUpdate = object : Runnable {
        override fun run() {
            if (state != 4) return
            listener?.onTimeUpdate(player.currentPosition, player.duration)
            handler.postDelayed(this, TIME_UPDATE_PERIOD)
        }
    }

    init {
        // Marks the player prepared and tells the page, then performs the start that restart left
        // pending, once.
        player.setOnPreparedListener {
            setState(3)
            listener?.onPrepared()
            if (startWhenPrepared) {
                startWhenPrepared = false
                start()
            }
        }
        // Completion sets 7, which PlayerContext.start turns into a restart from the beginning.
        player.setOnCompletionListener { setState(7) }
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener and the state stays -1.
        player.setOnErrorListener { _, what, extra ->
            setState(-1)
            listener?.onError(what, extra, "MediaPlayer error(what=$what, extra=$extra)")
            true
        }
        player.setOnBufferingUpdateListener { _, percent -> listener?.onBufferingUpdate(percent) }
        player.setOnSeekCompleteListener { listener?.onSeekComplete() }
        player.setOnInfoListener { _, what, extra ->
            listener?.onInfo(what, extra)
            // False reports the info as not handled by this listener.
            false
        }
    }

    private fun setState(newState: Int) {
        state = newState
        listener?.onStateChanged(newState)
        manager.updateNotify(this)
        // removeCallbacks before post keeps at most one loop pending, so a pause followed by a
        // start does not double the report rate.
        if (newState == 4) {
            handler.removeCallbacks(timeUpdate)
            handler.post(timeUpdate)
        }
    }

    private fun command(block: () -> Unit) {
        // The age is decreased before the command runs, even if the MediaPlayer call then throws.
        manager.ageDecrease()
        block()
    }

    override fun getPageId(): Int = pageId

    override fun getPlayerId(): String = playerId

    override fun setup(imageLoader: ImageLoader) {
        this.imageLoader = imageLoader
    }

    override fun setPlayerListener(listener: IPlayerListener?) = command { this.listener = listener }

    override fun setSurface(surface: Surface?) = command { player.setSurface(surface) }

    /**
     * reset lets a new URL be set whatever state the MediaPlayer was in; the state then becomes 1.
     */
    override fun setDataSource(url: String) = command {
        player.reset()
        player.setDataSource(url)
        setState(1)
    }

    override fun prepareAsync() = command {
        // State 2 is reported before prepareAsync, so the page sees preparing before the prepared
        // callback can arrive.
        setState(2)
        player.prepareAsync()
    }

    override fun start() = command {
        player.start()
        setState(4)
    }

    override fun pause() = command {
        player.pause()
        setState(5)
    }

    override fun stop() = command {
        player.stop()
        setState(6)
    }

    /**
     * Plays again from the start: a stopped player is prepared again first.
     */
    override fun restart() = command {
        // A stopped player (6) must be prepared again; the flag makes the prepared listener call
        // start. Any other state seeks to 0 and starts at once. Both nested calls go through
        // command too, so ageDecrease runs again.
        if (state == 6) {
            startWhenPrepared = true
            prepareAsync()
        } else {
            player.seekTo(0)
            start()
        }
    }

    override fun seekTo(positionMs: Int) = command { player.seekTo(positionMs) }

    /**
     * Not wrapped in command. The loop is stopped and the notification hidden before the
     * MediaPlayer is released. The state is set to 0 directly, so the listener gets no state
     * report, and it is dropped before the proxy leaves the manager.
     */
    override fun release() {
        handler.removeCallbacks(timeUpdate)
        manager.hideNotify(this)
        player.release()
        state = 0
        listener = null
        manager.removeIPlayer(this)
    }

    override fun getState(): Int = state

    override fun getCurrentPosition(): Int = player.currentPosition

    override fun getDuration(): Int = player.duration

    override fun getVideoWidth(): Int = player.videoWidth

    override fun getVideoHeight(): Int = player.videoHeight
}
