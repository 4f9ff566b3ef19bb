/*
 * Starts playback on the wrapped VideoControlView when the bound view is clicked, after reporting
 * the click to VdsAgent.
 */
package app.video.ui

import android.view.View
import com.syvonix.lib.applet.media.video.VideoControlView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class PlayClickListener(private val videoView: VideoControlView): View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        videoView.play()
    }
}
