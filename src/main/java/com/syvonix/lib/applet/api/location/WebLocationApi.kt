/*
 * Forwards getLocation to the first plug-in, in list order, whose apis() names the event. It
 * passes the same callback, so the plug-in answers directly; with no such plug-in the call fails.
 */
package com.syvonix.lib.applet.api.location

import app.api.core.AppEnvironment
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.IApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

/** getLocation for the applet's web views: served by the first location plug-in that has it. */
class WebLocationApi(activity: FinAppHomeActivity, private val plugins: List<IApi>, env: AppEnvironment) : BaseApi(activity) {

    override fun apis(): Array<String> = arrayOf("getLocation")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // If several plug-ins list getLocation, only the earliest is used.
        val plugin = plugins.firstOrNull { event in it.apis() } ?: return fail(callback, "location sdk not integrated")
        plugin.invoke(event, param, callback)
    }
}
