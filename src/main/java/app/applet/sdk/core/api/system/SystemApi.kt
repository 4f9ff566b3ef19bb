/*
 * Answers getLaunchOptionsSync and getEnterOptionsSync with the same data, built from the
 * activity's start params: the page path, a query parsed from launchParams, the scene and
 * referrerInfo. The async invoke wraps the sync result.
 */
package app.applet.sdk.core.api.system

import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

/** How the applet was opened: its start page, query, scene and referrer. */
class SystemApi(private val activity: FinAppHomeActivity) : SyncApi(activity) {

    override fun apis(): Array<String> = arrayOf("getLaunchOptionsSync", "getEnterOptionsSync")

    override fun invoke(event: String, param: JSONObject): String {
        val start = activity.appContext.startParams
        val query = JSONObject()
        // Splits on & and then on the first =, so "a=1&b=x=y&c" gives {a:"1", b:"x=y"}. Pieces
        // without = are dropped, and a later duplicate key overwrites an earlier one.
        start?.launchParams?.split("&")?.filter { it.contains("=") }?.forEach { query.put(it.substringBefore("="), it.substringAfter("=")) }
        // The path loses its leading slash and query, so "/pages/index?x=1" gives "pages/index". A
        // missing or non-numeric scene falls back to 1001.
        return getSuccessRes(event)
            .put("path", start?.pageURL.orEmpty().removePrefix("/").substringBefore("?"))
            .put("query", query)
            .put("scene", start?.scene?.toIntOrNull() ?: DEFAULT_SCENE)
            .put("referrerInfo", start?.referrerInfo?.let { JSONObject(it.toString()) } ?: JSONObject())
            .toString()
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // The sync answer is parsed back from its text into a JSONObject.
        callback.onSuccess(JSONObject(invoke(event, param)))
    }

    companion object {
        private const val DEFAULT_SCENE = 1001
    }
}
