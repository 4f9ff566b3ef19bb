/*
 * Keeps a list of InnerAudioContext objects keyed by a string id and creates, finds, updates,
 * stops and releases them by that id. createContext is the only way entries are added, and it
 * replaces any entry that has the same id. removeById is the only per-id way entries leave the
 * list. The bulk and per-id release and destroy calls act on the contexts but leave them in the
 * list, so findById still returns them afterwards.
 */
package com.syvonix.lib.applet.api.image

import app.api.core.audio.InnerAudioContext
import com.syvonix.lib.applet.main.FinAppHomeActivity

internal class InnerAudioContextManager(private val activity: FinAppHomeActivity) {

    private val innerAudioContextsHolder by lazy {
        mutableListOf<InnerAudioContext>()
    }

    fun releaseAll() {
        innerAudioContextsHolder.forEach {
            it.release()
        }
    }

    fun releaseById(id: String) {
        findById(id)?.release()
    }
    fun seekById(id: String, position: Double) {
        findById(id)?.seek(position)
    }

    fun createContext(
        id: String,
        src: String,
        startTime: Double,
        autoplay: Boolean,
        loop: Boolean,
        volume: Float,
        playbackRate: Float,
        duration: Long? = null,
        endedListener: InnerAudioContext.InnerAudioContextEndedListener? = null
    ) {
        // An existing context with this id is stopped, released and dropped from the list.
        // This keeps ids unique.
        findById(id)?.let {
            it.stop()
            it.release()
        }
        // Drops every entry with this id, not just the one findById returned, so at most one
        // remains after the add below.
        innerAudioContextsHolder.removeAll { it.getId() == id }
        innerAudioContextsHolder.add(
            InnerAudioContext(
                activity,
                id,
                src,
                startTime,
                false,
                autoplay,
                loop,
                volume,
                playbackRate,
                duration,
                endedListener
            )
        )
    }

    /**
     * Does nothing when no context has this id, so the caller must have created it first.
     */
    fun updateContext(
        id: String,
        src: String,
        autoplay: Boolean,
        loop: Boolean,
        startTime: Double,
        obeyMute: Boolean,
        volume: Float,
        playbackRate: Float,
        duration: Long? = null
    ) {
        findById(id)?.apply {
            update(
                src,
                autoplay,
                loop,
                startTime,
                obeyMute,
                volume,
                playbackRate,
                duration
            )
        }
    }

    /**
     * Returns the first match in insertion order, or null when there is none.
     */
    fun findById(id: String): InnerAudioContext? {
        return innerAudioContextsHolder.find { it.getId() == id }
    }

    fun destroyAll() {
        innerAudioContextsHolder.forEach {
            it.destroy()
        }
    }

    fun destroyById(id: String) {
        findById(id)
            ?.destroy()
    }

    /**
     * Stops the context and takes it out of the list without calling release.
     */
    fun removeById(id: String) {
        findById(id)?.let {
            it.stop()
            innerAudioContextsHolder.remove(it)
        }
    }

    fun stopById(id: String) {
        findById(id)
            ?.stop()
    }

}
