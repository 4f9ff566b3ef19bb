/*
 * Plays one local voice file at a time for the playVoice, pauseVoice and stopVoice events, using
 * InnerAudioContextManager with the resolved file path as the context id. currentSrc holds the id
 * of the latest file played. Pause and stop act only on that id, and onPause destroys it when the
 * host pauses. pauseVoice and stopVoice fail unless playVoice has set currentSrc.
 */
package com.syvonix.lib.applet.api.image

import android.webkit.URLUtil
import app.api.core.audio.InnerAudioContext
import app.ext.util.JsonUtil
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

internal class VoiceApi(activity: FinAppHomeActivity) : BaseApi(activity) {

    /**
     * Holds the id of the context started by the latest playVoice, and only stopVoice clears it.
     */
    private var currentSrc: String? = null

    private val innerAudioContextManager by lazy {
        InnerAudioContextManager(activity)
    }

    private val finAppContext = activity.appContext

    override fun apis() = arrayOf("playVoice", "pauseVoice", "stopVoice")

    override fun onPause() {
        super.onPause()
        currentSrc?.let {
            innerAudioContextManager.destroyById(it)
        }
    }

    // Only local "finfile://" paths are resolved; network URLs are rejected.
    private fun toLocalPath(url: String?): String? {
        if (url.isNullOrBlank()) {
            return null
        }
        if (URLUtil.isNetworkUrl(url)) {
            return null
        }
        if (url.startsWith("finfile://")) {
            return finAppContext.appConfig.getLocalFileAbsolutePath(context, url)
        }
        return null
    }

    fun playVoice(param: JSONObject, callback: ICallback) {
        if (JsonUtil.isEmpty(param)) {
            callback.onFail()
            return
        }
        // A missing, blank, network or non-finfile path resolves to null and fails here.
        val filePath = toLocalPath(param.optString("filePath"))
        if (filePath.isNullOrBlank()) {
            callback.onFail()
            return
        }
        // A missing or non-numeric duration reads as 0. For example, a duration of 0 or -5 fails
        // with "duration invalid", while 3000 passes.
        val duration = param.optLong("duration")
        if (duration <= 0) {
            fail(callback, "duration invalid")
            return
        }
        val innerAudioContext = innerAudioContextManager.findById(filePath)
        // A new file first stops and unlists the previous one, so at most one voice context stays
        // listed. The new context is created with autoplay off and then updated with autoplay on
        // from 0.0.
        if (innerAudioContext == null) {
            currentSrc?.let {
                innerAudioContextManager.removeById(it)
            }
            currentSrc = filePath
            innerAudioContextManager.createContext(filePath, filePath, 0.0, false, false, 1F, 1F,
                    duration,
                    object : InnerAudioContext.InnerAudioContextEndedListener {
                        // Drop the context once playback has ended.
                        override fun onEnded() {
                            innerAudioContextManager.removeById(filePath)
                        }
                    })
            innerAudioContextManager.updateContext(filePath, filePath, true, false, 0.0, false,
                    1F, 1F, duration)
        } else {
            // This file already has a context, so it is reused and updated to autoplay again from
            // 0.0.
            currentSrc = filePath
            innerAudioContext.update(filePath, true, false, 0.0, false, 1F, 1F,
                    duration)
        }
        callback.onSuccess(null)
    }

    fun stopVoice(callback: ICallback) {
        val src = currentSrc
        if (src.isNullOrBlank()) {
            callback.onFail()
            return
        }
        // Removing the context stops it and unlists it. currentSrc is then cleared, so a second
        // stopVoice fails.
        innerAudioContextManager.removeById(src)
        currentSrc = null
        callback.onSuccess(null)
    }

    fun pauseVoice(callback: ICallback) {
        val src = currentSrc
        if (src.isNullOrBlank()) {
            callback.onFail()
            return
        }
        // Destroys the context but keeps it listed and keeps currentSrc, so a later playVoice of
        // the same file reuses that context through update.
        innerAudioContextManager.destroyById(src)
        callback.onSuccess(null)
    }

    /**
     * Events outside these three names get no callback.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "playVoice" -> playVoice(param, callback)
            "pauseVoice" -> pauseVoice(callback)
            "stopVoice" -> stopVoice(callback)
        }
    }

}
