/*
 * Starts or stops the pull-down refresh on the current page. It answers success only when the page
 * call returns true and fails otherwise.
 */
package com.syvonix.lib.applet.api.ui

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

class PullDownRefreshApi(private val activity: FinAppHomeActivity) : BaseApi(activity) {

    override fun apis(): Array<String> = arrayOf("startPullDownRefresh", "stopPullDownRefresh")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        val page = activity.getCurrentPage() ?: return fail(callback, "no page")
        // Any event but startPullDownRefresh stops the refresh.
        val done = if (event == "startPullDownRefresh") page.startPullDownRefresh() else page.stopPullDownRefresh()
        if (done) callback.onSuccess(null) else fail(callback, "no page")
    }
}
