/*
 * Answers the synchronous loadJsFiles call by reading each requested path through the applet
 * container's app service and returning the contents as a JSON success result. When the applet is
 * not lazy loading, it returns a bare success without reading anything.
 */
package app.api.jsfiles

import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONArray
import org.json.JSONObject

class LoadJsFilesApi(val activity: FinAppHomeActivity) : SyncApi(activity) {
    override fun apis(): Array<String> {
        return arrayOf("loadJsFiles")
    }

    override fun invoke(event: String, param: JSONObject): String? {
        if (!activity.mFinAppInfo.isLazyLoading) {
            return getSuccessRes(event).toString()
        }
        // A missing or non-array paths value makes the call return null instead of a result
        // object.
        val pages = param.optJSONArray("paths")
        return if (pages != null) {
            val scripts = JSONArray()
            val pagesLen = pages.length()
            for (i in 0 until pagesLen) {
                val page = activity.finAppletContainer.getAppService()
                val content = pages.optString(i)?.let {
                    page.readFile(it)
                }
                if (content != null) {
                    scripts.put(content)
                }
            }
            val jsonObject = getSuccessRes(event)
            // Paths whose read gives null are skipped. The scripts key is left out when nothing
            // was read, so two unreadable paths yield just the success object.
            if (scripts.length() != 0) {
                jsonObject.put("scripts", scripts)
            }
            jsonObject.toString()
        } else {
            null
        }
    }

    override fun invoke(event: String?, param: JSONObject?, callback: ICallback?) {
    }
}
