/*
 * Answers getFrameworkInfo from the FinAppInfo held by the environment's app context, returning
 * its frameworkVersion, appId and appVersion, read fresh on each call.
 */
package com.syvonix.lib.applet.api.framework

import android.app.Activity
import app.api.core.AppEnvironment
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

/** getFrameworkInfo: the base library the applet runs on, and the applet's own version. */
class FrameworkApi(activity: Activity, private val env: AppEnvironment) : BaseApi(activity) {

    override fun apis(): Array<String> = arrayOf("getFrameworkInfo")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        val info = env.appContext.finAppInfo
        callback.onSuccess(JSONObject().put("frameworkVersion", info.frameworkVersion).put("appId", info.appId).put("appVersion", info.appVersion))
    }
}
