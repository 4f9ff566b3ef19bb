/*
 * Recognises deep links that start with the app's router URL scheme string resource and, for paths
 * of the form applet/appid/<id>, starts that applet. The id comes from the regex group, and every
 * query parameter becomes a start parameter. A non-empty apiServer parameter selects the server
 * the request targets.
 */
package app.router

import android.content.Context
import android.net.Uri
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest

class AppletRouter(val context: Context) {

    val appIdPattern = Regex("applet/appid/(.*)")

    fun getUrlScheme(): String {
        return context.getString(R.string.fin_applet_router_url_scheme)
    }

    fun openUrl(url: String) {
        if (!isRouterUrl(url)) {
            return
        }

        val afterScheme = url.substringAfter("://")
        if (appIdPattern.matches(afterScheme)) {
            val appId = appIdPattern.matchEntire(afterScheme)?.groupValues?.get(1)?.substringBefore("?")
            if (appId.isNullOrBlank()) return

            val queryMap = mutableMapOf<String, String>()

            val uri = Uri.parse(url)
            uri.queryParameterNames?.let { names ->
                if (names.size > 0) {
                    names.forEach { key ->
                        queryMap[key] = uri.getQueryParameter(key) ?: ""
                    }
                }
            }

            val apiServer = queryMap["apiServer"]
            val request = if (!apiServer.isNullOrEmpty()) {
                IFinAppletRequest.fromAppId(apiServer, appId)
            } else {
                IFinAppletRequest.fromAppId(appId)
            }

            FinAppClient.appletApiManager.startApplet(context, request.setStartParams(queryMap))
        }
    }

    fun isRouterUrl(url: String): Boolean {
        return url.startsWith(getUrlScheme())
    }
}
