package com.syvonix.lib.applet.api

import com.syvonix.lib.applet.interfaces.IApi
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

/** An API that also wants the id of the applet calling it. */
interface AppletApi : IApi {
    fun invoke(appId: String?, event: String, param: JSONObject, callback: ICallback)
}
