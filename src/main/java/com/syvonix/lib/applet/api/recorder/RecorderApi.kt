package com.syvonix.lib.applet.api.recorder

import android.app.Activity
import app.api.core.AppEnvironment
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiUnimplemented
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

/**
 * The recorder manager (operateRecorder: start, pause, resume, stop). Until the media recorder
 * serves it, the call answers that it is not implemented.
 */
class RecorderApi(activity: Activity, env: AppEnvironment) : BaseApi(activity) {

    override fun apis(): Array<String> = arrayOf("operateRecorder")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) = apiUnimplemented(callback, event)
}
