/*
 * Answers the asynchronous "getNonBusinessDomainHtmlParams" call by passing the applet's display
 * name, its avatar and a URL checked by the page container to the callback. Any other event is
 * ignored.
 */
package app.api.domain

import app.context.AppEnvContext
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONException
import org.json.JSONObject

private const val API_GET_NON_BUSINESS_DOMAIN_HTML_PARAMS = "getNonBusinessDomainHtmlParams"

internal class NonBusinessDomainApi(activity: FinAppHomeActivity) : BaseApi(activity) {

    private val activity = activity
    private val appContext = activity.appContext
    private fun sendParams(callback: ICallback) {
        val data = JSONObject()
        try {
            val finAppInfo = activity.mFinAppInfo
            val appName = finAppInfo.appTitle
            // Falls back to the app id when the title is null or blank.
            data.put(
                "appName", if (appName.isNullOrBlank()) {
                    finAppInfo.appId
                } else {
                    appName
                }
            )
            data.put("appAvatar", finAppInfo.appAvatar)
            // The cast requires appContext to be an AppEnvContext. A null pageContainer gives a
            // null url, and JSONObject.put with null removes the key, so "url" is then left out.
            val checkedUrl = (appContext as AppEnvContext).pageContainer?.getCheckedUrl("business")
            data.put(
                "url",
                checkedUrl
            )
            callback.onSuccess(data)
        } catch (e: JSONException) {
            e.printStackTrace()
            callback.onFail()
        }
    }

    override fun apis() = arrayOf(
        API_GET_NON_BUSINESS_DOMAIN_HTML_PARAMS
    )

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // For any other event the callback is never called.
        when (event) {
            API_GET_NON_BUSINESS_DOMAIN_HTML_PARAMS -> sendParams(callback)
            else -> {}
        }
    }

}
