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
            val activity = getContext() as FinAppHomeActivity
            val appContext = activity.getFinAppletContainer().getAppletContext()
            // When no page view is found, the loop below never runs.
            val pageView = appContext?.findPageView(getPageCore()?.pageId ?: -1)

            // Go back until the video's page is the current one
            while (pageView != null && appContext?.getCurrentPageView() != pageView) {
                (getContext() as FinAppHomeActivity).onBackPressed()
            }
        }
    }
}
