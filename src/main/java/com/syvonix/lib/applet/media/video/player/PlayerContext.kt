/*
 * Lets a page drive a player that lives in the player service. Commands go straight to the
 * service-side player. An IPlayerListener stub, registered at construction, relays each report
 * back to whichever listener fields the page has set. Autoplay is also handled on this side: play
 * records startWhenPrepared, and the stub's onPrepared then calls start on the service player
 * once. The page path, page id, player id and reuse flags are kept here as local values, so
 * callers can track and reassign which page owns the player.
 */
package com.syvonix.lib.applet.media.video.player

import android.content.Context
import android.view.Surface
import app.video.player.IPlayer
import app.video.ui.IPlayerListener
import app.video.ui.player.Player
import app.video.ui.IPlayer as IServicePlayer
import com.syvonix.lib.applet.media.video.VideoSurfaceHolder

/**
 * The page's handle on a player of the player service: it sends the page's commands to the
 * service-side player and hands what that player reports to the listeners (the video event
 * senders).
 */
class PlayerContext(val context: Context, private val player: IServicePlayer) : IPlayer, Player, IVideoPlayer, VideoSurfaceHolder {

    /**
     * These start as the service player's values; updatePageId and updatePlayerId change only
     * these local copies, not the service side.
     */
    private var pageId = player.pageId
    private var playerId = player.playerId
    private var pagePath: String? = null
    private var reusable = false
    private var reused = false
    /**
     * Set by play with autoplay true and cleared by the first onPrepared, so one autoplay request
     * starts playback at most once.
     */
    private var startWhenPrepared = false

    var onStateChangeListener: IPlayer.OnStateChangeListener? = null
    var onErrorListener: IPlayer.OnErrorListener? = null
    var onBufferingUpdateListener: IPlayer.OnBufferingUpdateListener? = null
    var onSeekCompleteListener: IPlayer.OnSeekCompleteListener? = null
    var onTimeUpdateListener: IPlayer.OnTimeUpdateListener? = null
    var onInfoListener: IPlayer.OnInfoListener? = null
    var onProgressListener: Player.OnProgressListener? = null
    var options: PlayerOptions? = null

    /**
     * The service calls back into this stub. Each method forwards to the matching listener with
     * this PlayerContext as the source, and does nothing while that listener is null.
     */
    private val listener = object : IPlayerListener.Stub() {
        override fun onPrepared() {
            if (startWhenPrepared) {
                startWhenPrepared = false
                player.start()
            }
        }

        override fun onStateChanged(state: Int) {
            onStateChangeListener?.onStateChanged(this@PlayerContext, state)
        }

        override fun onError(what: Int, extra: Int, errMsg: String?) {
            onErrorListener?.onError(this@PlayerContext, what, extra, errMsg)
        }

        override fun onBufferingUpdate(percent: Int) {
            onBufferingUpdateListener?.onBufferingUpdate(this@PlayerContext, percent)
        }

        override fun onSeekComplete() {
            onSeekCompleteListener?.onSeekComplete(this@PlayerContext)
        }

        override fun onInfo(what: Int, extra: Int) {
            onInfoListener?.onInfo(this@PlayerContext, what, extra)
        }

        // Each time update feeds both the time-update listener and the progress listener with the
        // same position and duration.
        override fun onTimeUpdate(positionMs: Int, durationMs: Int) {
            onTimeUpdateListener?.onTimeUpdate(this@PlayerContext, positionMs, durationMs)
            onProgressListener?.onProgress(this@PlayerContext, positionMs, durationMs)
        }
    }

    init {
        // Registered in init, so reports from the service reach this object from construction on.
        player.setPlayerListener(listener)
    }

    fun attach(pagePath: String?, reusable: Boolean) {
        this.pagePath = pagePath
        this.reusable = reusable
    }

    fun detach() {
        // Detaching only drops the surface; the service player keeps its data source and state.
        player.setSurface(null)
    }

    fun isReusable(): Boolean = reusable

    fun isReused(): Boolean = reused

    fun setReused(reused: Boolean) {
        this.reused = reused
    }

    fun currentPagePath(): String? = pagePath

    fun currentPageId(): Int = pageId

    fun updatePageId(pageId: Int) {
        this.pageId = pageId
    }

    fun updatePlayerId(playerId: String) {
        this.playerId = playerId
    }

    override fun getPlayerId(): String = playerId

    override fun setSurface(surface: Surface?) = player.setSurface(surface)

    override fun onSurfaceSizeChanged() {}

    override fun releaseSurface() = setSurface(null)

    /**
     * Loads the video at url; with autoplay it starts as soon as it is prepared.
     */
    fun play(url: String, autoplay: Boolean) {
        // The data source is set before the flag and prepareAsync, so the flag is already in place
        // when the service reports prepared.
        player.setDataSource(url)
        startWhenPrepared = autoplay
        player.prepareAsync()
    }

    /**
     * In MediaPlayerProxy, stop sets state 6 and completion sets 7. Both go through restart, which
     * prepares a stopped player again or seeks a completed one to 0. Any other state calls start
     * directly.
     */
    fun start() = if (player.state == 6 || player.state == 7) player.restart() else player.start()

    fun pause() = player.pause()

    fun stop() = player.stop()

    fun seekTo(positionMs: Int) = player.seekTo(positionMs)

    override fun getState(): Int = player.state

    override fun getPlayerOptions(): PlayerOptions? = options

    override fun getCurrentPosition(): Int = player.currentPosition

    override fun getVideoWidth(): Int = player.videoWidth

    override fun getVideoHeight(): Int = player.videoHeight

    override fun getDuration(): Int = player.duration

    /**
     * Releases the service-side player, which also removes itself from its manager; this object
     * should not send commands afterwards.
     */
    fun destroy() = player.release()
}
