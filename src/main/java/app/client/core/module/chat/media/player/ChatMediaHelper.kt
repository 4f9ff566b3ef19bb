package app.client.core.module.chat.media.player

import android.media.MediaPlayer

/** Plays the sound of chat messages; one player at a time. */
object ChatMediaHelper {
    private var player: MediaPlayer? = null

    fun release() {
        player?.release()
        player = null
    }
}
