package com.syvonix.lib.applet.media.video

import com.syvonix.lib.applet.media.video.player.PlayerWrapper

/**
 * The controls over a video: a tap shows or hides them.
 */
interface VideoController {

    fun interface OnControlsToggleListener {
        fun onControlsToggle(player: PlayerWrapper, show: Boolean)
    }
}
