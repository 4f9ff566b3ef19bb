/*
 * Forces portrait unless the base controller has locked the orientation.
 */
package app.orientation.portrait

import android.content.pm.ActivityInfo
import app.orientation.OrientationController
import com.syvonix.lib.applet.main.FinAppHomeActivity

/**
 * 竖屏的方向控制类
 */
internal class PortraitOrientation(activity: FinAppHomeActivity) : OrientationController(activity) {

    override fun lockOrientation() {
        super.lockOrientation()
        // The base lock runs first, and portrait is requested only if it left the orientation
        // unlocked.
        if (!isLocked()) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

}
