package com.syvonix.lib.applet.interfaces

import android.content.Context
import android.view.View

/**
 * The host's live player plug-in, registered under "live-player" in the native view classes.
 */
interface ILivePlayer : INativeView {

    fun onDestroyLivePlayer(context: Context, livePlayerId: String, livePlayerView: View)
}
