/*
 * Keeps the single player in picture-in-picture mode and a weak reference to the activity it
 * entered from; entering again replaces both, and clearing drops both.
 */
package com.syvonix.lib.applet.media.video.server

import android.app.Activity
import java.lang.ref.WeakReference

/** The video player that is in picture-in-picture mode, and the applet activity it belongs to. */
object PlayerWindowManager {

    interface PipPlayer {
        fun exitPictureInPicture()
        fun setPausedBySwitchTab(paused: Boolean)
        fun pausePlayer()
    }

    var iPlayerInPipMode: PipPlayer? = null
        private set
    private var owner: WeakReference<Activity>? = null

    @JvmStatic
    fun enterPictureInPicture(activity: Activity, player: PipPlayer) {
        iPlayerInPipMode = player
        owner = WeakReference(activity)
    }

    @JvmStatic
    fun clearPictureInPicture() {
        iPlayerInPipMode = null
        owner = null
    }

    @JvmStatic
    fun hasPipPlayer(activity: Activity): Boolean = iPlayerInPipMode != null && owner?.get() === activity
}
