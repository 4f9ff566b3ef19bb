/*
 * Wraps one MediaPlayer per audio source, prepares it asynchronously, and applies the stored loop,
 * volume, autoplay and start time once it is ready. update() keeps the current player when only
 * settings change. It rebuilds the player when the source changes or the player was released.
 * play, seek and stop do nothing until preparation completes.
 */
package app.api.core.audio

import android.app.Activity
import android.media.MediaPlayer
import com.syvonix.lib.applet.modules.log.FLog

/**
 * One audio source of an applet, played by a MediaPlayer. destroy() pauses it where it is;
 * stop() rewinds; release() frees the player.
 */
class InnerAudioContext(
    private val activity: Activity,
    private val id: String,
    private var src: String,
    private var startTime: Double,
    private var obeyMute: Boolean,
    private var autoplay: Boolean,
    private var loop: Boolean,
    private var volume: Float,
    private var playbackRate: Float,
    private var duration: Long?,
    private val endedListener: InnerAudioContextEndedListener?
) {
    interface InnerAudioContextEndedListener {
        fun onEnded()
    }

    private var player: MediaPlayer? = null
    /**
     * Set only by the prepared listener, and cleared whenever the player is replaced or released;
     * MediaPlayer must not be started or seeked before preparation ends.
     */
    private var prepared = false

    init {
        prepare()
    }

    fun getId(): String = id

    val isPlaying: Boolean get() = prepared && player?.isPlaying == true

    private fun prepare() {
        // The previous player is released first, so a source change never leaves two players
        // running.
        player?.release()
        prepared = false
        player = MediaPlayer().apply {
            setOnPreparedListener {
                prepared = true
                apply()
            }
            setOnCompletionListener { endedListener?.onEnded() }
            setOnErrorListener { _, what, extra ->
                FLog.e("InnerAudioContext", "$src: error $what/$extra")
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener and endedListener is not told the audio ended.
                true
            }
            try {
                setDataSource(src)
                prepareAsync()
            } catch (e: Exception) {
                FLog.e("InnerAudioContext", "$src: ${e.message}")
            }
        }
    }

    private fun apply() {
        val player = player?.takeIf { prepared } ?: return
        player.isLooping = loop
        player.setVolume(volume, volume)
        if (autoplay) {
            // startTime is in seconds and seekTo takes milliseconds: 1.5 becomes 1500.
            player.seekTo((startTime * 1000).toInt())
            player.start()
        }
    }

    fun update(src: String, autoplay: Boolean, loop: Boolean, startTime: Double, obeyMute: Boolean, volume: Float, playbackRate: Float, duration: Long?) {
        this.autoplay = autoplay
        this.loop = loop
        this.startTime = startTime
        this.obeyMute = obeyMute
        this.volume = volume
        this.playbackRate = playbackRate
        this.duration = duration
        if (src != this.src || player == null) {
            this.src = src
            prepare()
        } else {
            apply()
        }
    }

    fun play() {
        // A play() made before preparation finishes still starts the audio, because the prepared
        // listener's apply() sees autoplay set.
        autoplay = true
        player?.takeIf { prepared }?.start()
    }

    fun seek(position: Double) {
        player?.takeIf { prepared }?.seekTo((position * 1000).toInt())
    }

    fun destroy() {
        player?.takeIf { isPlaying }?.pause()
    }

    fun stop() {
        player?.takeIf { prepared }?.let {
            it.pause()
            it.seekTo(0)
        }
    }

    fun release() {
        player?.release()
        player = null
        prepared = false
    }
}
