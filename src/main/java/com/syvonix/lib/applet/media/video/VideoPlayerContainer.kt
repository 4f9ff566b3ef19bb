package com.syvonix.lib.applet.media.video

import android.content.Context
import android.net.Uri
import android.widget.FrameLayout
import android.widget.VideoView
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

/**
 * A page's video components: one player view per videoPlayerId, placed where the page puts it,
 * played, paused, stopped and sought by the page, paused with the page.
 */
class VideoPlayerContainer(context: Context) : FrameLayout(context) {

    private lateinit var pageCore: PageCore
    private lateinit var appConfig: AppConfig
    private val players = HashMap<String, VideoView>()
    var isPageResumedBeforeLifeOnPause = false

    fun setup(pageCore: PageCore, appConfig: AppConfig) {
        this.pageCore = pageCore
        this.appConfig = appConfig
    }

    private fun answer(callbackIds: String?, event: String, ok: Boolean) =
        pageCore.invokeCallbackHandler(callbackIds, if (ok) apiOkString(event) else apiFailString(event))

    private fun place(view: VideoView, json: JSONObject) {
        val position = json.optJSONObject("position") ?: return
        val density = resources.displayMetrics.density
        view.layoutParams = LayoutParams((position.optDouble("width") * density).toInt(), (position.optDouble("height") * density).toInt()).apply {
            leftMargin = (position.optDouble("left") * density).toInt()
            topMargin = (position.optDouble("top") * density).toInt()
        }
        json.optString("src").takeIf { it.isNotEmpty() }?.let {
            val local = !it.contains("://")
            view.setVideoURI(Uri.parse(if (local) "file://" + appConfig.getLocalFileAbsolutePath(context, it) else it))
        }
        if (json.optBoolean("autoplay")) view.start()
    }

    fun insert(params: String?, callbackIds: String?) {
        val json = JSONObject(params ?: "{}")
        val view = VideoView(context)
        players.put(json.optString("videoPlayerId"), view)?.let { removeView(it) }
        addView(view, LayoutParams(0, 0))
        place(view, json)
        answer(callbackIds, "insertVideoPlayer", true)
    }

    fun update(params: String?, callbackIds: String?) {
        val json = JSONObject(params ?: "{}")
        val view = players[json.optString("videoPlayerId")]
        view?.let { place(it, json) }
        answer(callbackIds, "updateVideoPlayer", view != null)
    }

    fun remove(params: String?, callbackIds: String?) {
        val view = players.remove(JSONObject(params ?: "{}").optString("videoPlayerId"))
        view?.let {
            it.stopPlayback()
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
            "play" -> view?.start()
            "pause" -> view?.pause()
            "stop" -> view?.stopPlayback()
            "seek" -> view?.seekTo((json.optJSONArray("data")?.optDouble(0) ?: 0.0).times(1000).toInt())
        }
        answer(callbackIds, "operateVideoPlayer", view != null)
    }

    fun pause() {
        isPageResumedBeforeLifeOnPause = false
        players.values.forEach { if (it.isPlaying) it.pause() }
    }

    fun resume() {
        isPageResumedBeforeLifeOnPause = true
    }
}
