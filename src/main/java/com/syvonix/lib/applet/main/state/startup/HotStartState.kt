/*
 * Opens the applet's page once startup is done. onCreate hides both the loading and failure
 * layouts, then branches on isHotStart. A first start always sends an "appLaunch" route event and
 * shows the page. A hot start with a page already open relaunches only when the start parameters
 * name a page, query or referrer; otherwise it keeps the current page and reports through
 * reportHotStart. createPageJson normalizes the URL, sends the route event and builds the path,
 * query and referrerInfo JSON that is passed on to the service or the container.
 */
package com.syvonix.lib.applet.main.state.startup

import android.view.View
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.growingio.android.sdk.autoburry.VdsAgent
import org.json.JSONObject
import sdk.applet.base.core.utils.json.isNullOrEmpty

/**
 * 启动页面流程，热启动时按启动参数重新打开页面，否则执行首次启动
 *
 */
internal class HotStartState(
    activity: FinAppHomeActivity,
    private val isHotStart: Boolean
) : StartupState(activity) {

    override fun onCreate() {
        super.onCreate()
        startLaunch()
    }

    /**
     * Hides the loading page through the launch params, then reports a page error instead of
     * success if the current page core holds one.
     */
    private fun reportHotStart(event: String?) {
        launchParams?.setLoadingPageVisible(false)
        val page = container.appletController?.getCurrentPageView()?.getCurrentPageCore()
        val error = page?.error
        if (error == null) {
            loadingState.onLaunchSuccess("hot_start", event ?: "")
        } else {
            loadingState.onPageError(page, error)
        }
    }

    private fun sendLaunchRequest(launchType: String, pageUrl: String) {
        container.onSendRouteEvent(
            launchType,
            JSONObject().put("url", pageUrl).toString(),
            true,
            null
        )
    }

    private fun createPageJson(
        pageUrl: String?,
        queryString: String?,
        referrerInfo: JsonElement?,
        isReLaunch: Boolean
    ): JsonObject {
        val pageJson = JsonObject()
        // A null or blank URL falls back to rootPath. In that case no "path" property is added and
        // showBackToHomePage is left unchanged.
        val path = if (pageUrl.isNullOrBlank()) {

            appConfig.rootPath
        } else {

            // For example, "/pages/index" becomes "pages/index.html". The JSON "path" is then
            // "pages/index", while the route URL keeps the ".html" suffix.
            var path = pageUrl
            if (path.startsWith("/")) {
                path = path.substring(1)
            }
            if (!path.endsWith(".html")) {
                path += ".html"
            }
            pageJson.addProperty("path", path.removeSuffix(".html"))
            // The back-to-home button is enabled only when the normalized path is not the root
            // path.
            appConfig.showBackToHomePage = !appConfig.isRootPath(path)
            path
        }
        // For example, "pages/index.html" with query "a=1&b=2" gives "pages/index.html?a=1&b=2".
        // An empty but non-null query leaves a trailing "?".
        val urlString = path + if (queryString == null) "" else "?$queryString"
        if (isReLaunch) sendLaunchRequest("reLaunch", urlString) else sendLaunchRequest(
            "appLaunch",
            urlString
        )
        if (queryString != null && !queryString.isBlank()) {
            val query = queryString.split("&".toRegex())
            val queryJson = JsonObject()
            for (param in query) {
                val index = param.indexOf("=")
                // Pairs with no "=", an empty key or an empty value are skipped, so "a=1&=2&b="
                // gives {"a":"1"}. Only the first "=" splits a pair, so "c=x=y" maps c to "x=y",
                // and a repeated key keeps its last value.
                if (index <= 0 || index >= param.length - 1) {
                    continue
                }
                val key = param.substring(0, index)
                val value = param.substring(index + 1)
                queryJson.addProperty(key, value)
            }
            pageJson.add("query", queryJson)
        }
        if (referrerInfo != null) {
            pageJson.add("referrerInfo", referrerInfo)
        }
        return pageJson
    }

    private fun launchWithStartParams(startParams: FinAppInfo.StartParams?) {
        val pageUrl = startParams?.pageURL
        val launchParams = startParams?.launchParams
        val referrerInfo = startParams?.referrerInfo
        val run: () -> Unit = {
            eventQueue.setStartParams(startParams?.deepCopy())
            val pageJson =
                createPageJson(pageUrl, launchParams, referrerInfo, isReLaunch = true)
            if (pageJson.entrySet().size > 0) {
                // The service is notified only when the JSON has content. With no URL, query or
                // referrer, only the reLaunch route to the root path is sent.
                containerData.notifyServiceSubscribeHandler(
                    "onServiceReadyDone",
                    pageJson.toString(),
                    0
                )
            }
        }
        //当前没有页面时直接按启动参数打开页面
        if (container.appletController?.getCurrentPageView() == null) {
            // With no page open, run happens even when startParams is null, and createPageJson
            // then falls back to the root path.
            run()
        } else {
            // With a page already open, missing or entirely empty start parameters keep that page
            // and only report the hot start result.
            if (startParams == null) {
                reportHotStart(null)
                return
            }
            if ((pageUrl.isNullOrBlank()) && (launchParams.isNullOrBlank()) && (referrerInfo.isNullOrEmpty())) {//没有任何启动参数时保留当前页面
                reportHotStart(null)
                return
            }
            run()
        }
    }

    private fun startAppLaunch(startParams: FinAppInfo.StartParams?) {
        var pageJson: JsonObject? = null

        // A deep copy is stored, so the event queue does not share the object held in finAppInfo.
        eventQueue.setStartParams(startParams?.deepCopy())

        if (startParams == null) {
            // Without start parameters, pageJson stays null, so setPageVisible receives null.
            sendLaunchRequest("appLaunch", appConfig.rootPath)
        } else {
            pageJson = createPageJson(
                startParams.pageURL,
                startParams.launchParams,
                startParams.referrerInfo,
                isReLaunch = false
            )
        }
        containerData.setPageVisible(pageJson?.toString(), animation = false)
    }

    private fun startLaunch() {
        loadingPage.loadingLayout.let {
            it.visibility = View.GONE
            VdsAgent.onSetViewVisibility(it, View.GONE)
        }
        loadingPage.failureLayout.let {
            it.visibility = View.GONE
            VdsAgent.onSetViewVisibility(it, View.GONE)
        }
        val startParams = finAppInfo.startParams
        if (isHotStart) {
            launchWithStartParams(startParams)
        } else {
            startAppLaunch(startParams)
        }
    }
}
