/*
 * Manages a page's video views, keyed by videoPlayerId and laid out in page units scaled by screen
 * density. insert makes a view and asks the player service for a player; once that player exists
 * it wires the player's listeners to page event senders, binds it, loads the source and answers
 * the page. update, remove and operate find the view by id and answer success or failure through
 * the page's callback ids. The page's pause pauses the playing players.
 */
package com.syvonix.lib.applet.media.video

import android.content.Context
import android.widget.FrameLayout
import app.video.events.ControlsEventSender
import app.video.events.ErrorEventSender
import app.video.events.ProgressEventSender
import app.video.events.SeekedEventSender
import app.video.events.StateEventSender
import app.video.events.TimeUpdateEventSender
import app.video.events.WaitingEventSender
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.media.video.player.PlayerOptions
import com.syvonix.lib.applet.media.video.server.PlayerServiceManager
import com.syvonix.lib.applet.network.okhttp.DensityUtils
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

/**
 * A page's video components: one video view per videoPlayerId over a player of the player
 * service, placed where the page puts it, played, paused, stopped and sought by the page, paused
 * with the page; the player's states, errors, progress and time go to the page as video events.
 */
class VideoPlayerContainer(context: Context) : FrameLayout(context) {

    private lateinit var pageCore: PageCore
    private lateinit var appConfig: AppConfig
    /**
     * One view per videoPlayerId; a later insert with the same id replaces the earlier view.
     */
    private val players = HashMap<String, VideoControlView>()
    var isPageResumedBeforeLifeOnPause = false

    fun setup(pageCore: PageCore, appConfig: AppConfig) {
        this.pageCore = pageCore
        this.appConfig = appConfig
    }

    /**
     * Turns the event name into the page's ok or fail string for the given callbacks.
     */
    private fun answer(callbackIds: String?, event: String, ok: Boolean) =
        pageCore.invokeCallbackHandler(callbackIds, if (ok) apiOkString(event) else apiFailString(event))

    private fun place(view: VideoControlView, json: JSONObject) {
        // Without a position the layout is left as it was, which after insert is zero by zero.
        val position = json.optJSONObject("position") ?: return
        val density = resources.displayMetrics.density
        // Page units times density give pixels; for example, width 100 at density 2.5 gives 250
        // px.
        view.layoutParams = LayoutParams((position.optDouble("width") * density).toInt(), (position.optDouble("height") * density).toInt()).apply {
            leftMargin = (position.optDouble("left") * density).toInt()
            topMargin = (position.optDouble("top") * density).toInt()
        }
    }

    private fun load(view: VideoControlView, json: JSONObject) {
        // An empty or missing src leaves the player unchanged.
        val src = json.optString("src").takeIf { it.isNotEmpty() } ?: return
        // A src with a scheme is used as is; otherwise, for example "v/a.mp4", it becomes a file
        // URL to the applet's local file.
        val url = if (src.contains("://")) src else "file://" + appConfig.getLocalFileAbsolutePath(context, src)
        // Before the player is bound this does nothing.
        view.player?.play(url, json.optBoolean("autoplay"))
    }

    fun insert(params: String?, callbackIds: String?) {
        val json = JSONObject(params ?: "{}")
        val playerId = json.optString("videoPlayerId")
        val view = VideoControlView(context)
        // The replaced view is taken off the layout.
        players.put(playerId, view)?.let { removeView(it) }
        addView(view, LayoutParams(0, 0))
        place(view, json)
        // The answer comes only from this callback, so the page hears of the insert after the
        // player is wired, bound and loaded.
        PlayerServiceManager.createPlayerContext(context, pageCore.pageCoreId, playerId) { player ->
            player.onStateChangeListener = StateEventSender(pageCore)
            player.onErrorListener = ErrorEventSender(pageCore)
            player.onBufferingUpdateListener = ProgressEventSender(pageCore)
            player.onSeekCompleteListener = SeekedEventSender(pageCore)
            player.onTimeUpdateListener = TimeUpdateEventSender(pageCore)
            player.onInfoListener = WaitingEventSender(pageCore)
            view.onControlsToggleListener = ControlsEventSender(pageCore)
            // Direction is passed only when the key is present; otherwise it is null.
            player.options = PlayerOptions(if (json.has("direction")) json.optInt("direction") else null)
            view.bind(player)
            load(view, json)
            answer(callbackIds, "insertVideoPlayer", true)
        }
    }

    fun update(params: String?, callbackIds: String?) {
        val json = JSONObject(params ?: "{}")
        val view = players[json.optString("videoPlayerId")]
        view?.let {
            place(it, json)
            load(it, json)
        }
        // An unknown id answers failure.
        answer(callbackIds, "updateVideoPlayer", view != null)
    }

    fun remove(params: String?, callbackIds: String?) {
        val playerId = JSONObject(params ?: "{}").optString("videoPlayerId")
        val view = players.remove(playerId)
        view?.let {
            // The player is destroyed only when a view with that id was found.
            PlayerServiceManager.destroyPlayerContext(DensityUtils.currentAppId(context), pageCore.pageCoreId, playerId)
            removeView(it)
        }
        answer(callbackIds, "removeVideoPlayer", view != null)
    }

    /**
     * {videoPlayerId, type: play | pause | stop | seek, data: [position s]}.
     */
    fun operate(params: String?, callbackIds: String?) {
        val json = JSONObject(params ?: "{}")
        val view = players[json.optString("videoPlayerId")]
        when (json.optString("type")) {
            "play" -> view?.play()
            "pause" -> view?.player?.pause()
            "stop" -> view?.player?.stop()
            "seek" -> view?.player?.seekTo((json.optJSONArray("data")?.optDouble(0) ?: 0.0).times(1000).toInt())
        }
        // Success depends only on the view having a player, so an unknown type still answers ok.
        answer(callbackIds, "operateVideoPlayer", view?.player != null)
    }

    fun pause() {
        isPageResumedBeforeLifeOnPause = false
        // Only players whose getState() returns 4 are paused.
        players.values.forEach { view -> view.player?.takeIf { it.getState() == 4 }?.pause() }
    }

    fun resume() {
        isPageResumedBeforeLifeOnPause = true
    }
}
