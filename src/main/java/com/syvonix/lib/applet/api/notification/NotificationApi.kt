package com.syvonix.lib.applet.api.notification

import android.app.Activity
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiUnimplemented
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

/**
 * requestSubscribeMessage: subscription messages are sent by the applet platform's message
 * server, which this host does not have, so the call answers that it is not implemented.
 */
class NotificationApi(activity: Activity) : BaseApi(activity) {

    override fun apis(): Array<String> = arrayOf("requestSubscribeMessage")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) = apiUnimplemented(callback, event)
}
