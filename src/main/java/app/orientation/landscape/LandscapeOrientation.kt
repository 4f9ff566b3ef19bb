/*
 * Lets the system follow the user's rotation setting unless the base controller has locked the
 * orientation.
 */
package app.orientation.landscape

import android.content.pm.ActivityInfo
import app.orientation.OrientationController
import com.syvonix.lib.applet.main.FinAppHomeActivity

/**
 * 未锁定方向时由用户设置决定方向的方向控制类
 */
internal class LandscapeOrientation(activity: FinAppHomeActivity) : OrientationController(activity) {

    override fun lockOrientation() {
        super.lockOrientation()
        // The base lock runs first, and the user orientation is requested only if it did not lock.
        if (!isLocked()) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        }
    }

}
