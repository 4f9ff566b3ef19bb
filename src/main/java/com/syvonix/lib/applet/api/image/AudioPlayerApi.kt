/*
 * Routes audio events by audioId to a lazily built InnerAudioContextManager. createAudioInstance
 * only echoes the id back; the player itself is made by the first setAudioState for that id, and
 * later setAudioState calls update it. operateAudio and destroyAudioInstance act on that player,
 * and onDestroy releases all of them.
 */
package com.syvonix.lib.applet.api.image

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

/**
 * The InnerAudioContext APIs: createAudioInstance, setAudioState (src, autoplay, loop, startTime,
 * volume), operateAudio (play, pause, stop, seek) and destroyAudioInstance, by audioId.
 */
class AudioPlayerApi(private val activity: FinAppHomeActivity) : BaseApi(activity) {

    private val audios by lazy { InnerAudioContextManager(activity) }

    override fun apis(): Array<String> = arrayOf("createAudioInstance", "setAudioState", "operateAudio", "destroyAudioInstance")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        val id = param.optString("audioId")
        if (event == "createAudioInstance") return callback.onSuccess(JSONObject().put("audioId", id))
        if (event == "destroyAudioInstance") {
            // An unknown id skips the release yet still answers success.
            audios.findById(id)?.release()
            audios.removeById(id)
            return callback.onSuccess(null)
        }
        if (event == "setAudioState") {
            // src is resolved to an absolute local file path before it reaches the player.
            val src = activity.appContext.appConfig.getLocalFileAbsolutePath(activity, param.optString("src"))
            val exists = audios.findById(id) != null
            val args = arrayOf(param.optBoolean("autoplay"), param.optBoolean("loop"))
            val volume = param.optDouble("volume", 1.0).toFloat()
            if (exists) {
                // Missing autoplay and loop read as false and volume as 1.0; obeyMuteSwitch
                // defaults to true and is passed only when updating.
                audios.updateContext(id, src, args[0], args[1], param.optDouble("startTime"), param.optBoolean("obeyMuteSwitch", true), volume, 1f)
            } else {
                audios.createContext(id, src, param.optDouble("startTime"), args[0], args[1], volume, 1f)
            }
            return callback.onSuccess(null)
        }
        // Operations need a player made by setAudioState; otherwise the call fails.
        val audio = audios.findById(id) ?: return fail(callback, "audio instance not found")
        when (param.optString("operationType")) {
            "play" -> audio.play()
            "pause" -> audio.destroy()
            "stop" -> audio.stop()
            "seek" -> audio.seek(param.optDouble("currentTime"))
            else -> return fail(callback, "unknown operationType")
        }
        callback.onSuccess(null)
    }

    override fun onDestroy() = audios.releaseAll()
}
