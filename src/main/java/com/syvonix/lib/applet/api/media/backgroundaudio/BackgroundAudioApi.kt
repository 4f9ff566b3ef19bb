/*
 * Holds at most one InnerAudioContext and the dataUrl that started it. playBackgroundAudio
 * releases any previous player before making a new one. The other events act on the current player
 * and fail when there is none, and onDestroy releases it and clears the field.
 */
package com.syvonix.lib.applet.api.media.backgroundaudio

import app.api.core.audio.InnerAudioContext
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

/**
 * The one background audio of an applet: playBackgroundAudio (dataUrl), pause, stop, seek and its
 * state. It keeps playing while the applet's pages change.
 */
class BackgroundAudioApi(private val activity: FinAppHomeActivity) : BaseApi(activity) {

    private var audio: InnerAudioContext? = null
    private var dataUrl: String? = null

    override fun apis(): Array<String> = arrayOf(
        "playBackgroundAudio", "pauseBackgroundAudio", "stopBackgroundAudio", "seekBackgroundAudio", "getBackgroundAudioPlayerState"
    )

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        if (event == "playBackgroundAudio") {
            val url = param.optString("dataUrl")
            if (url.isEmpty()) return fail(callback, "dataUrl is empty")
            // Releasing first keeps two background players from running at once.
            audio?.release()
            dataUrl = url
            audio = InnerAudioContext(activity, "background", activity.appContext.appConfig.getLocalFileAbsolutePath(activity, url),
                0.0, false, true, false, 1f, 1f, null, null)
            return callback.onSuccess(null)
        }
        // A local copy of the field, so the branches below all act on one player.
        val audio = audio ?: return fail(callback, "no background audio")
        when (event) {
            "pauseBackgroundAudio" -> audio.destroy()
            "stopBackgroundAudio" -> audio.stop()
            "seekBackgroundAudio" -> audio.seek(param.optDouble("position"))
            else -> return callback.onSuccess(JSONObject().put("status", if (audio.isPlaying) 1 else 0).put("dataUrl", dataUrl))
        }
        callback.onSuccess(null)
    }

    override fun onDestroy() {
        audio?.release()
        // Cleared so later calls fail with no background audio rather than touch a released
        // player.
        audio = null
    }
}
