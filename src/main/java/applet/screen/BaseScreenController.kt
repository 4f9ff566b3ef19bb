/*
 * Applies a GameConfig to the host activity's screen orientation and status bar, and leaves the
 * other ScreenHost members to subclasses.
 */
package applet.screen

import android.content.pm.ActivityInfo
import com.syvonix.lib.applet.main.AppletServiceManager
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.GameConfig
import com.syvonix.lib.applet.utils.display.StatusBarHelper

abstract class BaseScreenController(val activity: FinAppHomeActivity) : ScreenHost{

    val appletContainer = AppletServiceManager.getInstance(activity)

    override fun applyConfig(config: GameConfig) {
        // Only the exact string "landscape" selects user landscape; any other value gives
        // portrait.
        activity.requestedOrientation = if (config.deviceOrientation == "landscape") {
            ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        if (config.showStatusBar) {
            StatusBarHelper.show(activity, 4)
        } else {
            StatusBarHelper.hide(activity, 4)
        }
    }

}
