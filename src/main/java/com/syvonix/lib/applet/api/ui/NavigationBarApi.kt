/*
 * Applies each navigation bar event to the activity's current page and fails when there is none;
 * each handled event answers success once the page call returns.
 */
package com.syvonix.lib.applet.api.ui

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

/** The current page's navigation bar: title, colours and loading indicator. */
class NavigationBarApi(private val activity: FinAppHomeActivity) : BaseApi(activity) {

    override fun apis(): Array<String> =
        arrayOf("setNavigationBarTitle", "setNavigationBarColor", "showNavigationBarLoading", "hideNavigationBarLoading")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        val page = activity.getCurrentPage() ?: return fail(callback, "no page")
        // hideNavigationBarLoading falls to the else branch, the only event left in apis().
        when (event) {
            "setNavigationBarTitle" -> page.setNavigationBarTitle(param.optString("title"))
            "setNavigationBarColor" -> {
                val animation = param.optJSONObject("animation")
                // Without an animation object the change has duration 0 and linear timing; an
                // animation object that lacks timingFunc passes an empty string instead.
                page.updateNavigationBarColor(param.optString("frontColor"), param.optString("backgroundColor"),
                    animation?.optInt("duration") ?: 0, animation?.optString("timingFunc") ?: "linear")
            }
            "showNavigationBarLoading" -> page.showNavigationLoading()
            else -> page.hideNavigationLoading()
        }
        callback.onSuccess(null)
    }
}
