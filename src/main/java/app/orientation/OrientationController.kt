/*
 * Locks an applet activity's screen orientation from the windowOrientation in its app config, and
 * relays page events to overridable hooks that are empty here. start() runs lockOrientation();
 * destroy() sets disabled before calling onDestroy(), so the flag is already true when a
 * subclass's onDestroy() runs.
 */
package app.orientation

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.syvonix.lib.applet.adaptive.Adaptive
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.PageView

/**
 * Base orientation adapter of an applet activity: it locks the orientation the applet's config names
 * ("landscape" or "portrait"), and hands page events to its subclasses.
 */
open class OrientationController(val activity: FinAppHomeActivity) : Adaptive, PageView.PageChangeListener {

    private var locked = false

    protected var disabled = false

    /**
     * Read from the current configuration on each access, so it follows rotations after
     * construction.
     */
    protected val deviceOrientation: Int get() = activity.resources.configuration.orientation

    protected val rootView: View get() = activity.findViewById(android.R.id.content)

    protected val targetView: View get() = (rootView as ViewGroup).getChildAt(0)

    fun isLocked(): Boolean = locked

    open fun lockOrientation() {
        // USER_LANDSCAPE lets the sensor choose either landscape side; any other config value,
        // including null, maps to null, so nothing is requested and locked stays false.
        val orientation = when (activity.mAppConfig.windowOrientation) {
            "landscape" -> ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
            "portrait" -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else -> null
        }
        locked = orientation != null
        if (orientation != null) activity.requestedOrientation = orientation
    }

    override fun restoreState(savedInstanceState: Bundle?) {}

    override fun start() {
        lockOrientation()
    }

    override fun destroy() {
        disabled = true
        onDestroy()
    }

    /**
     * PageView's change event goes on as onPageNavigate, with the new path as toUrl and the old
     * one as fromUrl.
     */
    override fun onPageChange(pageView: PageView, path: String, oldPath: String) = onPageNavigate(pageView, path, oldPath)

    open fun onPageAttached(page: PageView) {}

    open fun onPageNavigate(page: PageView, toUrl: String, fromUrl: String) {}

    open fun onTopPageChanged(page: PageView, topPage: PageView) {}

    open fun onSizeReady(width: Int, height: Int) {}

    open fun onAppConfigLoaded(appConfig: AppConfig) {}

    open fun onDestroy() {}
}
