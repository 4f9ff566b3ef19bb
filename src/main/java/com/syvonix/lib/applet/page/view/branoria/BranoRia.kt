package com.syvonix.lib.applet.page.view.branoria

import android.app.Activity
import com.syvonix.lib.applet.main.FinAppHomeActivity
import sdk.common.app.core.ext.storage.AppletStorage

object BranoRiaHelper {
    /**
     * The stand-alone debug console is on when the applet's debug switch is.
     */
    fun isStandaloneEnabled(activity: Activity): Boolean =
        (activity as? FinAppHomeActivity)?.let { AppletStorage(it, it.mFinAppInfo.appId).isDebugEnabled() } ?: false
}

/**
 * The debug console: it keeps the service's console messages.
 */
class BranoRiaManager {

    val logs = mutableListOf<String>()

    fun interceptPublish(event: String?, params: String?, viewIds: String?): Boolean {
        if (event == "custom_event_H5_CONSOLE_LOG") {
            logs += params.orEmpty()
            return true
        }
        return false
    }

    companion object {
        @JvmStatic
        fun isEnabled(activity: Activity): Boolean = BranoRiaHelper.isStandaloneEnabled(activity)
    }
}
