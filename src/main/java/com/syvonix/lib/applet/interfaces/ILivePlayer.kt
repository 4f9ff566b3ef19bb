package com.syvonix.lib.applet.interfaces

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.model.ShowNativeViewParams

/**
 * The host's live player plug-in, registered under "live-player" in the native view classes.
 */
interface ILivePlayer : INativeView {

    fun onCreateLivePlayer(context: Context, viewParams: ShowNativeViewParams): View

    fun onDestroyLivePlayer(context: Context, livePlayerId: String, livePlayerView: View)
}
