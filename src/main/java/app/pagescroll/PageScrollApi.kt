/*
 * Handles the pageScrollTo bridge event. It converts the rpx scrollTop to pixels and asks the
 * current page to scroll with the given duration and scroll id.
 */
package app.pagescroll

import app.ext.util.rpxToPx
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

class PageScrollApi(private val activity: FinAppHomeActivity) : BaseApi(activity) {

    private fun scrollTo(param: JSONObject, callback: ICallback) {
        // Only an empty param object fails. Missing keys default to 0 or an empty string through
        // optInt and optString.
        if (param.length() < 1) {
            callback.onFail()
        } else {
            val scrollTop = activity.rpxToPx(param.optInt("scrollTop"))
            val duration = param.optInt("duration")
            val scrollId = param.optString("scrollId")
            // With no current page, nothing scrolls, but success is still reported.
            activity.getCurrentPage()?.scrollPageTo(scrollTop, duration, scrollId)
            callback.onSuccess(null)
        }
    }

    override fun apis(): Array<String> {
        return arrayOf(API_PAGE_SCROOL_TO)
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            API_PAGE_SCROOL_TO -> {
                scrollTo(param, callback)
            }
            else -> {
            }
        }
    }

    companion object {
        private const val API_PAGE_SCROOL_TO = "pageScrollTo"
    }
}
