/*
 * A page's video view: a TextureView under a bottom progress bar and a centered play button. A
 * player is given to it by bind, which hooks the player's progress to this view and hands it the
 * surface. If the surface already exists it is handed over at once; otherwise it is handed over
 * when onSurfaceAvailable fires. A tap toggles the progress bar and tells the toggle listener;
 * play starts the player and hides the play button.
 */
package com.syvonix.lib.applet.media.video

import android.content.Context
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import app.video.ui.PlayClickListener
import app.video.ui.ProgressUpdateListener
import app.video.ui.VideoViewSurfaceListener
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.media.video.player.PlayerContext

/**
 * A page's video component: the video's surface, a play button and a progress bar over a player
 * of the player service.
 */
class VideoControlView(context: Context) : FrameLayout(context), VideoController {

    /**
     * bind checks this field: a surface set before bind goes to the player at once.
     */
    var surface: Surface? = null

    /**
     * Called once with the surface when it becomes available.
     */
    var onSurfaceAvailable: ((Surface) -> Unit)? = null

    var player: PlayerContext? = null
        private set

    val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    private val playButton = ImageView(context)

    var onControlsToggleListener: VideoController.OnControlsToggleListener? = null

    /**
     * Starts true to match the progress bar, which is visible when added.
     */
    private var controlsShown = true

    init {
        addView(TextureView(context).apply { surfaceTextureListener = VideoViewSurfaceListener(this@VideoControlView) })
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        playButton.setImageResource(R.drawable.fin_ic_play)
        playButton.setOnClickListener(PlayClickListener(this))
        addView(playButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setOnClickListener { toggleControls() }
    }

    /**
     * A tap on the video shows or hides its progress bar.
     */
    private fun toggleControls() {
        controlsShown = !controlsShown
        progressBar.visibility = if (controlsShown) View.VISIBLE else View.GONE
        // The listener hears nothing until a player is bound.
        player?.let { onControlsToggleListener?.onControlsToggle(it, controlsShown) }
    }

    fun bind(player: PlayerContext) {
        this.player = player
        player.onProgressListener = ProgressUpdateListener(this)
        // Without a surface yet, the player gets it through the callback, replacing any earlier
        // one.
        surface?.let { player.setSurface(it) } ?: run { onSurfaceAvailable = { player.setSurface(it) } }
    }

    fun play() {
        player?.start()
        // The button is hidden even when no player is bound, and nothing here shows it again.
        playButton.visibility = View.GONE
    }
}
