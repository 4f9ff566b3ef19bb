package app.applet.sdk.core.api.net

import android.app.Activity
import app.api.core.AppEnvironment
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

/**
 * Serves no name of its own: "uploadFile" stays with the handler the registry registers before it and
 * hands to taskAbort, so that an abort reaches the task that runs.
 */
class UploadApi(activity: Activity, env: AppEnvironment) : BaseApi(activity) {
    override fun apis(): Array<String> = emptyArray()

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {}
}
