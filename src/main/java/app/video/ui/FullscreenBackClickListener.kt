/*
 * When clicked, looks up the page whose id the video player reports and calls the activity's
 * onBackPressed repeatedly until the page manager's current page is that page. Nothing happens if
 * the player, the page manager or the found page is null.
 */
package app.video.ui

import android.view.View
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.media.video.VideoControlView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class FullscreenBackClickListener(private val videoView: VideoControlView) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        videoView.player?.run {
            // The cast throws ClassCastException if the player's context is any other kind of
            // context.
            val activity = context as FinAppHomeActivity
            val appContext = activity.finAppletContainer.pageManager
            val pageView = appContext?.findPage(currentPageId())

            // Go back until the video's page is the current one
            while (pageView != null && appContext?.getCurrentPage() != pageView) {
                (context as FinAppHomeActivity).onBackPressed()
            }
        }
    }
}
