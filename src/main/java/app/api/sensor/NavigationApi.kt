/*
 * navigateToMiniProgram builds a FinAppInfo for the target applet and starts a new
 * FinAppHomeActivity with it and the current config serialized by Gson. The other two events
 * report success first and then finish this activity.
 */
package app.api.sensor

import android.content.Intent
import app.api.core.AppEnvironment
import app.context.FinAppEnv
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.common.gSon
import com.google.gson.JsonParser
import org.json.JSONObject

/**
 * Between applets: navigateToMiniProgram opens another applet with this one as its referrer,
 * navigateBackMiniProgram and exitMiniProgram close this one.
 */
class NavigationApi(private val activity: FinAppHomeActivity, private val env: AppEnvironment) : BaseApi(activity) {

    override fun apis(): Array<String> = arrayOf("navigateToMiniProgram", "navigateBackMiniProgram", "exitMiniProgram")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        if (event != "navigateToMiniProgram") {
            callback.onSuccess(null)
            activity.finish()
            return
        }
        val appId = param.optString("appId")
        if (appId.isEmpty()) return fail(callback, "appId is empty")
        val path = param.optString("path")
        // The target sees this applet's appId and the caller's extraData, or an empty object when
        // none was passed.
        val referrer = JSONObject().put("appId", env.appContext.appId).put("extraData", param.optJSONObject("extraData") ?: JSONObject())
        val info = FinAppInfo()
        info.appId = appId
        info.appType = "release"
        info.finStoreConfig = activity.mFinAppInfo.finStoreConfig
        // The path is split at the first '?': "pages/a?x=1&y=2" gives page "pages/a" and query
        // "x=1&y=2". A path without '?' stays whole as the page, with an empty query. The referrer
        // is converted to a Gson tree for StartParams.
        info.startParams = FinAppInfo.StartParams(path.substringBefore("?"), path.substringAfter("?", ""), SCENE_FROM_APPLET, JsonParser.parseString(referrer.toString()))
        activity.startActivity(Intent(activity, FinAppHomeActivity::class.java)
            .putExtra("finAppConfig", gSon.toJson(FinAppEnv.requireConfig()))
            .putExtra("finAppInfo", info))
        callback.onSuccess(null)
    }

    companion object {
        private const val SCENE_FROM_APPLET = "1037"
    }
}
