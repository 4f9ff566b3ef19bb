package com.syvonix.lib.applet.sdk.api

import android.app.Activity

/**
 * The host's hooks in the applet process; returning true takes the action over from the applet.
 */
interface IAppletProcessHandler {
    fun onNavigationBarMoreButtonClicked(activity: Activity, appId: String): Boolean
}
