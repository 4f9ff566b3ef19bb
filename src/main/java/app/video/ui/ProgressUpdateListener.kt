/*
 * Mirrors player progress onto the video view's progress bar in milliseconds. Max is set before
 * progress so the new position is not clamped to the old maximum.
 */
package app.video.ui

import app.video.ui.player.Player
import com.syvonix.lib.applet.media.video.VideoControlView

internal class ProgressUpdateListener(private val videoView: VideoControlView): Player.OnProgressListener {

    override fun onProgress(player: Player, currentMs: Int, totalMs: Int) {
        videoView.progressBar.also {
            it.max = totalMs
            it.progress = currentMs
        }
    }
}
