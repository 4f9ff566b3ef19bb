/*
 * onCreateLivePusher makes the pusher's view and receives a Callback for the pusher's reports on
 * state, network, errors, background music and audio volume. onUpdateLivePusher applies later
 * parameter changes to that view. onCreateEventHandler gives the object that runs the page's
 * commands on it, and onDestroyLivePusher ends it. Each EventHandler command takes an optional
 * data map and answers through INativeView.ICallback with a success or failure map. Flags kept by
 * key are written with setBooleanValue and read back with getBooleanValue.
 */
package com.syvonix.lib.applet.interfaces

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.model.LivePusherParams
import com.syvonix.lib.applet.model.ShowNativeViewParams

/**
 * The host's live pusher plug-in, registered under "live-pusher" in the native view classes: it
 * makes the pusher's view, follows the page's updates and lifecycle, and runs the page's tasks.
 */
interface ILivePusher : INativeView {

    val state: Int

    /**
     * Nullable, so a pusher may hold no parameters.
     */
    val livePusherParams: LivePusherParams?

    fun setBooleanValue(key: String, value: Boolean)

    fun getBooleanValue(key: String): Boolean

    fun onCreateLivePusher(context: Context, params: LivePusherParams, viewParams: ShowNativeViewParams, callback: Callback): View

    /**
     * Unlike at creation, params is nullable here, and the existing view is passed in to be
     * updated.
     */
    fun onUpdateLivePusher(context: Context, params: LivePusherParams?, viewParams: ShowNativeViewParams, livePusherView: View)

    /**
     * Returns the command handler for the view that has the given native view id.
     */
    fun onCreateEventHandler(context: Context, nativeViewId: String, livePusherView: View): EventHandler

    /**
     * The pause and resume hooks both take isByRouter from the caller.
     */
    fun onPagePause(isByRouter: Boolean)

    fun onPageResume(isByRouter: Boolean)

    fun onDestroyLivePusher(context: Context, livePusherId: String, livePusherView: View)

    /**
     * Detailed reports carry a parameter map. Background music start and completion carry none.
     */
    interface Callback {
        fun onStateChange(params: Map<String, Any>)
        fun onNetStatus(params: Map<String, Any>)
        fun onError(params: Map<String, Any>)
        fun onBgmStart()
        fun onBgmProgress(params: Map<String, Any>)
        fun onBgmComplete()
        fun onAudioVolumeNotify(params: Map<String, Any>)
    }

    interface EventHandler {
        fun livePusherStartPreview(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherStopPreview(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherStart(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherStop(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherPause(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherResume(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherSwitchCamera(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherSnapshot(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherToggleTorch(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherPlayBGM(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherPauseBGM(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherResumeBGM(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherStopBGM(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherSetBGMVolume(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherSetMICVolume(data: Map<String, Any>?, callback: INativeView.ICallback)
    }
}
