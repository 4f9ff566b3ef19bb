/*
 * Keeps the open pages in a list whose last entry is the top, visible page; each page is a
 * full-size child of the page layout, and push hides the page it covers. route maps route types
 * onto push, pop and clear: appLaunch and reLaunch clear the stack, navigateTo pushes, redirectTo
 * replaces the top, navigateBack pops, and switchTab returns to the tab page. Lookups by view id
 * search from the bottom of the stack, and page and web events are handed to every page along with
 * their view ids.
 */
package com.syvonix.lib.applet.main

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.api.core.WebApiRegistry
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.engine.AppServiceView
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.PageView
import com.syvonix.lib.applet.page.view.webview.PageWebView
import org.json.JSONObject

/**
 * The applet's page stack: the routes open, replace and close page frames (PageView), the top one
 * shown; events for pages reach the pages they name.
 */
class PageManager(
    private val activity: FinAppHomeActivity,
    private val pageLayout: FrameLayout,
    private val webApis: WebApiRegistry,
    private val appService: AppServiceView,
    private val eventListener: OnEventListener
) : PageView.TopPageChecker {

    /**
     * Ordered bottom to top; push and navigateBack keep only the last page visible.
     */
    private val pages = ArrayList<PageView>()

    fun getPageLayout(): ViewGroup = pageLayout

    fun getPages(): List<PageView> = pages

    fun getCurrentPage(): PageView? = pages.lastOrNull()

    /**
     * 0 when no page is open.
     */
    fun getCurrentViewId(): Int = getCurrentPage()?.webViewId ?: 0

    fun currentViewId(): Int = getCurrentViewId()

    fun currentWebView(): PageWebView? = getCurrentPage()?.currentPageCore?.pageWebView

    /**
     * Returns the lowest page holding a web view with this id, or null if none does.
     */
    fun findPage(viewId: Int): PageView? = pages.firstOrNull { it.hasWebViewWithId(viewId) }

    fun findPageCore(viewId: Int): PageCore? = findPage(viewId)?.findWebViewById(viewId)

    /**
     * Identity comparison: only the exact top instance counts.
     */
    override fun isTopPage(page: PageView) = page === pages.lastOrNull()

    override fun isCurrentPageTop(page: PageView) = page === pages.firstOrNull()

    /**
     * A route of the service or the start: appLaunch, reLaunch, navigateTo, redirectTo,
     * navigateBack ({"delta": n}) or switchTab, with {"url": path?query}.
     */
    fun route(type: String, params: String?, callback: ICallback?) {
        // Null or empty params count as an empty object, and the leading slash is dropped, so
        // "/pages/a?x=1" becomes "pages/a?x=1".
        val json = JSONObject(params?.ifEmpty { null } ?: "{}")
        val url = json.optString("url").removePrefix("/")
        FLog.d(TAG, "route $type $url")
        val done = when (type) {
            "appLaunch" -> {
                clear()
                push(url, type).onAppLaunch(url)
                true
            }
            "reLaunch" -> {
                clear()
                push(url, type).onReLaunch(url)
                true
            }
            "navigateTo" -> {
                // The covered page pauses its web views; navigateBack resumes them.
                getCurrentPage()?.pauseWebViews()
                push(url, type).onNavigateTo(url)
                true
            }
            "redirectTo" -> {
                // On an empty stack pop does nothing, so redirectTo just pushes.
                pop()
                push(url, type).onRedirectTo(url)
                true
            }
            "navigateBack" -> navigateBack(json.optInt("delta", 1))
            "switchTab" -> switchTab(url)
            else -> false
        }
        // Unknown types, and back or tab routes that cannot act, fail through the callback; a null
        // callback simply gets no reply.
        if (done) callback?.onSuccess(apiOk(type)) else callback?.onFail(apiFail(type))
    }

    private fun navigateBack(delta: Int): Boolean {
        // Back needs at least two pages, so the first page is never popped here.
        if (pages.size <= 1) return false
        // delta is clamped so that one page always remains: with 4 pages, delta 10 pops 3, and
        // delta 0 or a negative delta pops 1.
        repeat(delta.coerceIn(1, pages.size - 1)) { pop() }
        val top = getCurrentPage() ?: return false
        // The uncovered page was hidden by push, so it is shown again before its back event and
        // resume.
        top.visibility = View.VISIBLE
        top.onNavigateBack(false)
        top.resumeWebViews()
        return true
    }

    private fun switchTab(url: String): Boolean {
        val appConfig = activity.finAppletContainer.appConfig
        // A url that the config does not list as a tab page fails the route.
        if (!appConfig.isTabPage(url)) return false
        // The tab page is the lowest page whose own path is a tab page.
        val tabs = pages.firstOrNull { it.isTabPage(it.pagePath) }
        // With no tab page open, the stack restarts with the tab page as a launch.
        if (tabs == null) {
            clear()
            push(url, "switchTab").onAppLaunch(url)
            return true
        }
        // Pops every page above the tab page; the loop ends because tabs is in the list.
        while (pages.last() !== tabs) pop()
        tabs.visibility = View.VISIBLE
        tabs.switchTabTo(url)
        return true
    }

    private fun push(url: String, openType: String): PageView {
        // The previous top is hidden so that only the new page shows.
        pages.lastOrNull()?.visibility = View.GONE
        val container = activity.finAppletContainer
        val page = PageView(activity, url, container.finAppConfig, container.appConfig, webApis, appService,
            eventListener, this, openType)
        pages += page
        // -1 is MATCH_PARENT, so each page fills the layout.
        pageLayout.addView(page, FrameLayout.LayoutParams(-1, -1))
        page.refreshBackButton()
        return page
    }

    private fun pop() {
        val page = pages.removeLastOrNull() ?: return
        // Popping always marks the close as navigateBack, whichever route caused it, then pauses
        // the page before removing its view.
        page.currentPageCore?.closeType = "navigateBack"
        page.currentPageCore?.onPause()
        pageLayout.removeView(page)
    }

    private fun clear() {
        while (pages.isNotEmpty()) pop()
    }

    /**
     * Iterating a copy keeps the loop working if a handler routes and changes the stack.
     */
    fun notifyPageSubscribeHandler(event: String?, params: String?, viewIds: IntArray?) =
        pages.toList().forEach { it.subscribe(event, params, viewIds) }

    fun notifyWebSubscribeHandler(event: String?, params: String?, viewIds: IntArray?) =
        pages.toList().forEach { it.webSubscribe(event, params, viewIds) }

    /**
     * Each page's current core gets flushRoute once the service is ready; pages without a core are
     * skipped.
     */
    fun onServiceReady() {
        pages.toList().forEach { page -> page.currentPageCore?.flushRoute() }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) =
        getCurrentPage()?.onActivityResultForPage(requestCode, resultCode, data)

    /**
     * Back goes back inside the page first, then to the page below; false on the first page.
     */
    fun onBackPressed(): Boolean {
        val page = getCurrentPage() ?: return false
        if (page.handleBackPressed()) return true
        return navigateBack(1)
    }

    /**
     * Pops every page, so each one is paused and removed from the layout.
     */
    fun onDestroy() = clear()

    companion object {
        private const val TAG = "PageManager"
    }
}
