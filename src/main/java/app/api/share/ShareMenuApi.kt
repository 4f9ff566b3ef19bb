/*
 * Handles showShareMenu and hideShareMenu by filtering the caller's menus list down to the two
 * known entries, then toggling the current page's forward menu. Both paths report success through
 * the callback, even when no current page was there to change.
 */
package app.api.share

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import app.ext.util.JsonUtil
import org.json.JSONObject

class ShareMenuApi(private val activity: FinAppHomeActivity) : BaseApi(activity) {


    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "showShareMenu" -> showShareMenu(param, callback)
            "hideShareMenu" -> hideShareMenu(param, callback)
        }
    }

    override fun apis(): Array<out String> {
        return arrayOf("showShareMenu", "hideShareMenu")
    }

    private fun showShareMenu(json: JSONObject, callback: ICallback) {
        val defaultMenus = arrayListOf("shareAppMessage")
        var menus = defaultMenus
        // Only shareAppMessage and shareTimeline survive the filter. A non-empty array of other
        // names leaves an empty list, so no menu is shown. An absent or empty array instead keeps
        // the default.
        if (!JsonUtil.isEmpty(json)) {
            val menuArray = json.optJSONArray("menus")
            if (menuArray != null && menuArray.length() > 0) {
                val list = arrayListOf<String>()
                for (i in 0 until menuArray.length()) {
                    val item = menuArray.optString(i)
                    if (item == "shareAppMessage" || item == "shareTimeline") {
                        list.add(item)
                    }
                }
                menus = list
            }
        }
        if (menus.contains("shareAppMessage") || menus.contains("shareTimeline")) {
            activity.getCurrentPage()?.showForwardMenu()
        }
        callback.onSuccess(null)
    }

    private fun hideShareMenu(json: JSONObject, callback: ICallback) {
        val defaultMenus = arrayListOf("shareAppMessage", "shareTimeline")
        var menus = defaultMenus
        // Uses the same filter as showShareMenu, but here an empty result is widened back to both
        // entries below.
        if (!JsonUtil.isEmpty(json)) {
            val menuArray = json.optJSONArray("menus")
            if (menuArray != null && menuArray.length() > 0) {
                val list = arrayListOf<String>()
                for (i in 0 until menuArray.length()) {
                    val item = menuArray.optString(i)
                    if (item == "shareAppMessage" || item == "shareTimeline") {
                        list.add(item)
                    }
                }
                menus = list
            }
        }

        // 未指定有效的menu时，默认全部隐藏
        menus.let {
            if (!it.contains("shareAppMessage") && !it.contains("shareTimeline")) {
                menus.add("shareAppMessage")
                menus.add("shareTimeline")
            }
        }

        // Only shareAppMessage leads to hideForwardMenu, so a request naming just shareTimeline
        // leaves the page unchanged.
        if (menus.contains("shareAppMessage")) {
            activity.getCurrentPage()?.hideForwardMenu()
        }


        callback.onSuccess(null)
    }
}
