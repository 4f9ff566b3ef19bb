package com.syvonix.lib.applet.api.image

import android.app.Activity
import app.api.core.AppEnvironment
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiUnimplemented
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

/**
 * The camera component's context (operateCamera: takePhoto, startRecord, stopRecord, setZoom). The
 * camera itself lives in the page's camera layout; until it serves this call, it answers that it
 * is not implemented.
 */
class CameraApi(activity: Activity, env: AppEnvironment) : BaseApi(activity) {

    override fun apis(): Array<String> = arrayOf("operateCamera")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) = apiUnimplemented(callback, event)
}
