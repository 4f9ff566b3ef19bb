/*
 * Sends toast and loading calls to the current page's core with the raw params as JSON text.
 * Events starting with show call showToast with a flag that is true only for showLoading. Hide
 * events pass their own name along.
 */
package app.applet.sdk.core.api.task.toast

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

/** showToast / showLoading / hideToast / hideLoading on the current page's toast. */
class ToastApi(private val activity: FinAppHomeActivity) : BaseApi(activity) {

    override fun apis(): Array<String> = arrayOf("showToast", "hideToast", "showLoading", "hideLoading")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // Fails when there is no current page or it has no page core.
        val page = activity.getCurrentPage()?.currentPageCore ?: return fail(callback, "no page")
        if (event.startsWith("show")) page.showToast(event == "showLoading", param.toString()) else page.hideToast(event, param.toString())
        // Succeeds once the call is handed to the page, whatever the page does with it.
        callback.onSuccess(null)
    }
}
