/*
 * Helpers on IVideoPlayer for choosing a fullscreen screen orientation from the video's shape or
 * its options, and for testing the player's state number.
 */
package app.video.ui

import android.content.pm.ActivityInfo
import com.syvonix.lib.applet.media.video.player.IVideoPlayer

/**
 * Example: options give no direction and the video is 1920 wide by 1080 high, so it is not
 * portrait, the direction is 90 and the result is SCREEN_ORIENTATION_LANDSCAPE.
 */
internal fun IVideoPlayer.getActivityOrientationForFullscreen(): Int {
    val direction = getAutoFullscreenDirection()
    return when (direction) {
        0 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        -90 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
        else -> throw IllegalStateException("Unknown direction=$direction")
    }
}

/**
 * A state passes only when it is at least the given value and is neither 8 nor -1.
 */
internal fun IVideoPlayer.isAtLeast(state: Int): Boolean {
    return getState() >= state
            && getState() != 8
            && getState() != -1
}

internal fun IVideoPlayer.getAutoFullscreenDirection(): Int {
    return getPlayerOptions()?.run {
        direction ?: if (isVideoPortrait()) 0 else 90
    } ?: if (isVideoPortrait()) 0 else 90
}

internal fun IVideoPlayer.isVideoPortrait(): Boolean {
    return videoHeight > videoWidth
}
