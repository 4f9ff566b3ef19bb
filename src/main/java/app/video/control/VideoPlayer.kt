/*
 * Control contract for a video backend: preparation, playback, seeking, volume, speed, reset and
 * release.
 */
package app.video.control

interface VideoPlayer {

    fun start()

    fun seekTo(position: Int)

    val currentPosition: Int

    fun configure(mode: Int, position: Float): Int

    fun setVolume(volume: Float)

    fun stop()

    fun prepare()

    fun reset()

    fun pause()

    fun release()

    fun setPlaybackRate(rate: Float)
}
