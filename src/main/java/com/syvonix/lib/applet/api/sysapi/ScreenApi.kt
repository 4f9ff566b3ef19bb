/*
 * Sets or clears the keep-screen-on flag from keepScreenOn; a missing value reads as false and
 * clears it. The flag affects only this activity's window.
 */
package com.syvonix.lib.applet.api.sysapi

import android.app.Activity
import android.view.WindowManager
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

class ScreenApi(private val activity: Activity) : BaseApi(activity) {

    override fun apis(): Array<String> = arrayOf("setKeepScreenOn")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        if (param.optBoolean("keepScreenOn")) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        callback.onSuccess(null)
    }
}
