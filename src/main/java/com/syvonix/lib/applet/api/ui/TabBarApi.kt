/*
 * Passes each tab bar event to the current page and fails when there is none. Badges and red dots
 * share one setter: text sets a badge, an empty string shows a red dot, and null removes either.
 */
package com.syvonix.lib.applet.api.ui

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

/** The tab bar: badges and red dots (an empty badge), items, style, and showing or hiding it. */
class TabBarApi(private val activity: FinAppHomeActivity) : BaseApi(activity) {

    override fun apis(): Array<String> = arrayOf(
        "setTabBarBadge", "removeTabBarBadge", "showTabBarRedDot", "hideTabBarRedDot",
        "setTabBarItem", "setTabBarStyle", "showTabBar", "hideTabBar"
    )

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        val page = activity.getCurrentPage() ?: return fail(callback, "no page")
        // A missing index reads as 0.
        val index = param.optInt("index")
        // showTabBar and hideTabBar reach the else branch; only showTabBar makes the bar visible,
        // and animation defaults to false.
        when (event) {
            "setTabBarBadge" -> page.setTabBarBadge(index, param.optString("text"))
            "showTabBarRedDot" -> page.setTabBarBadge(index, "")
            "removeTabBarBadge", "hideTabBarRedDot" -> page.setTabBarBadge(index, null)
            "setTabBarItem" -> page.setTabBarItem(index, param.optString("text"), param.optString("iconPath"), param.optString("selectedIconPath"))
            "setTabBarStyle" -> page.setTabBarItemStyle(param.optString("color"), param.optString("selectedColor"),
                param.optString("backgroundColor"), param.optString("borderStyle"))
            else -> page.setTabBarVisible(event == "showTabBar", param.optBoolean("animation"))
        }
        callback.onSuccess(null)
    }
}
