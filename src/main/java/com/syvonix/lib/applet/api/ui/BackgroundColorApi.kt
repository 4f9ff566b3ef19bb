/*
 * Both events act on the activity's current page and fail when there is none; the colour and text
 * style strings go to the page as given.
 */
package com.syvonix.lib.applet.api.ui

import app.api.core.AppEnvironment
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

/** The colour behind the current page, and the style of the refresh indicator over it. */
class BackgroundColorApi(private val activity: FinAppHomeActivity, env: AppEnvironment) : BaseApi(activity) {

    override fun apis(): Array<String> = arrayOf("setBackgroundColor", "setBackgroundTextStyle")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        val page = activity.getCurrentPage() ?: return fail(callback, "no page")
        // Any event other than setBackgroundColor is taken as setBackgroundTextStyle; missing
        // fields are passed as empty strings.
        if (event == "setBackgroundColor") page.setBackgroundColor(param.optString("backgroundColor")) else page.setBackgroundTextStyle(param.optString("textStyle"))
        callback.onSuccess(null)
    }
}
