/*
 * Hosts a mini-game in one PageWebView inside a FrameLayout and relays the page's JavaScript
 * bridge calls to the API registry. hideLoading hides the game placeholder view, sets up the web
 * view, registers for lifecycle events and loads the game frame HTML; it attaches the view last.
 * clearState injects user data and the game script. Pause and resume reach the page only after
 * that script has been injected. Subpackage progress, results and other events go to the page
 * through subscribe.
 */
package com.syvonix.lib.applet.main.container

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.widget.FrameLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.interfaces.IBridge
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.Event
import com.syvonix.lib.applet.model.GameConfig
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.view.webview.PageWebView
import com.syvonix.lib.applet.tbs.IWebView
import com.syvonix.lib.applet.tbs.WebChromeClient
import com.syvonix.lib.applet.tbs.WebViewClient
import app.api.core.AppApiRegistry
import com.syvonix.lib.applet.lifecycle.LifecycleObserver as AppletLifecycleObserver
import applet.screen.BaseScreenController
import app.util.FileUtils
import org.json.JSONObject
import java.io.File

class GameContainer(activity: FinAppHomeActivity, private val apisManager: AppApiRegistry) : BaseScreenController(activity) {

    /**
     * Set when the game script tag is injected. Until then, lifecycle events are dropped.
     */
    private var gameJsInjected = false

    /**
     * Becomes true when hideLoading attaches the web view, so any later hideLoading call returns
     * at once.
     */
    override val isReady: Boolean
        get() = container.indexOfChild(webView) >= 0

    private val container: ViewGroup = FrameLayout(activity)

    private val webView: PageWebView by lazy { PageWebView(activity, activity.appContext) }

    /**
     * Receives calls from page JavaScript once setupWebView installs it as the web view's
     * jsHandler.
     */
    private val bridge = object : IBridge {
        override fun callback(callbackId: String?, data: String?) {
            // Both values are inserted raw, so data must already be a script literal. Id 3 with
            // data {"ok":1} gives invokeCallbackHandler(3,{"ok":1}).
            val script = "javascript:ServiceJSBridge.invokeCallbackHandler(%s,%s)"
                    .format(callbackId, data)
            webView.loadJavaScript(script)
        }

        override fun invoke(event: String?, params: String?, callbackId: String?) {
            // Passing this bridge lets the registry send asynchronous results back through
            // callback.
            apisManager.invokeApi(Event(event, params, callbackId), this)
        }

        override fun publish(event: String?, params: String?, webViewIds: String?) {
            // Only these two published event names have an effect. Any other name is ignored.
            when (event) {
                "custom_event_gameServiceReady" -> {
                    appletContainer.notifyGameServiceReady()
                }
                "custom_event_gameConfigUpdate" -> {
                    // params must not be null. A null value throws before any config is applied.
                    val config = gSon.fromJson(params!!, GameConfig::class.java)
                    applyConfig(config)
                }
            }
        }

        override fun webCallback(webViewId: String?, data: String?) {
        }

        override fun webInvoke(webViewId: String?, event: String?, webviewIds: String?) {
        }

        override fun webPublish(webViewId: String?, event: String?, webViewIds: String?) {
        }

        override fun invoke(event: String?, params: String?): String? {
            return apisManager.invokeApiSync(Event(event, params))
        }
    }

    private val lifecycleObserver = object : AppletLifecycleObserver {
        override fun onPause() {
            if (gameJsInjected) {
                // Tells the page it went to the background in "hang" mode, aimed at this web
                // view's id.
                subscribe(webView, "onAppEnterBackground", """{"mode":"hang"}""", webView.viewId)
            }
        }

        override fun onResume() {
            if (gameJsInjected) {
                subscribe(webView, "onAppEnterForeground", JSONObject().toString(), webView.viewId)
            }
        }
    }

    override val containerView: ViewGroup
        get() = container

    override fun hideLoading() {
        if (isReady) return
        activity.findViewById<View>(R.id.fin_game_view).visibility = View.GONE
        setupWebView()
        activity.lifecycleRegistry.addObserver(lifecycleObserver)
        activity.mAppConfig.let { config ->
            val miniAppSrcPath = config.getMiniAppSourcePath(activity)
            val frameworkGameFrameHtml = config.getFrameworkGameFrameHtml(activity)
            val baseURL = "${FileUtils.toFileUrl(miniAppSrcPath)}${File.separator}"
            // The base URL is the source directory's file URL plus a separator, so relative
            // references in the frame HTML resolve inside that directory.
            webView.loadDataWithBaseURL(baseURL, frameworkGameFrameHtml.readText(), "text/html", "UTF-8", null)
            container.addView(webView)
        }
    }

    override fun clearState() {
        injectUserData()
        injectGameResources()
    }

    /**
     * event is wrapped in quotes, but params and webViewId are inserted raw. params must therefore
     * be JSON text, and a null id appears as null.
     */
    fun subscribe(webView: PageWebView,
                  event: String?,
                  params: String?,
                  webViewId: Int?,
                  callback: ValueCallback<String>? = null) {
        val script = "javascript:ServiceJSBridge.subscribeHandler('%s',%s,%s)"
                .format(event, params, webViewId)
        webView.loadJavaScript(script, callback)
    }

    /**
     * User data is injected before loading and again on page start, progress and finish, so the
     * globals exist whatever state the page is in.
     */
    fun setupWebView() {
        injectUserData()
        webView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(webView: IWebView, url: String?) {
                super.onPageFinished(webView, url)
                injectUserData()
            }

            override fun onPageStarted(webView: IWebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(webView, url, favicon)
                injectUserData()
            }
        })
        webView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: IWebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                injectUserData()
            }
        })
        webView.overScrollMode = View.OVER_SCROLL_NEVER
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.setScrollBarEnabled(false, false)
        // Lets the page, loaded under a file base URL, reach other local files such as the game
        // script.
        webView.settings.setAllowFileAccessFromFileURLs(true)
        webView.settings.javaScriptEnabled = true
        // inject jsapi
        webView.jsHandler = bridge
    }

    /**
     * A missing script is only logged, and a missing JSON file is skipped. Unparsable JSON is
     * printed and ends the method with no config applied.
     */
    fun injectGameResources() {
        activity.mAppConfig.getGameJsFile(activity).takeIf { it.exists() }?.let {
            val script = "javascript:window.injectHtml(document.body,{content:'<script charset=\"utf-8\" src=\"${it.absolutePath}\"></script>'})"
            webView.loadJavaScript(script)
            // The flag is set once the script tag is requested, not when the script has finished
            // loading.
            appletContainer.onGameJsInjected()
            gameJsInjected = true
        } ?: FLog.d("WebViewContainer", "injectGameJsWithHtml onSuccess gameJsFile not found")

        activity.mAppConfig.getGameJsonFile(activity).takeIf { it.exists() }
                ?.readText()?.let {
            val config = try {
                gSon.fromJson(it, GameConfig::class.java)
            } catch (e: Throwable) {
                e.printStackTrace()
                // This return exits injectGameResources itself, not only the lambda.
                return
            }
            applyConfig(config)
        }
    }

    fun injectUserData() {
        // Each call overwrites the same two window globals, so the repeated calls from the web
        // view callbacks do not add up.
        webView.loadJavaScript("javascript:window.__fcjs_user_data_path ='finfile://usr'; javascript:window.isSupportFinclipWebsocket='true'; ")
    }

    override fun sendResult(taskId: Int, moduleName: String, status: String) {
        // Subpackage events are sent to view id 0 rather than to this web view's own id.
        subscribe(
                webView,
                "onLoadSubPackageTaskStateChange",
                JSONObject().put("taskId", taskId).put("state", status).put("moduleName", moduleName).toString(),
                0
        )
    }

    override fun updateLayout(taskId: Int, moduleName: String, progress: Int, totalBytesWritten: Int, totalBytesExpectedToWrite: Int) {
        subscribe(
                webView,
                "onLoadSubPackageTaskStateChange",
                JSONObject().put("taskId", taskId).put("moduleName", moduleName)
                        .put("state", "progressUpdate")
                        .put("progress", progress)
                        .put("totalBytesWritten", totalBytesWritten)
                        .put("totalBytesExpectedToWrite", totalBytesExpectedToWrite)
                        .toString(),
                0
        )
    }

    override fun installFile(jsFile: File) {
        // The file's whole text is evaluated as script in the page.
        webView.loadJavaScript(jsFile.readText())
    }

    override fun sendEvent(event: String, params: JSONObject) {
        subscribe(webView, event, params.toString(), webView.viewId)
    }

    override fun captureScreen(clear: Boolean, onGet: (Bitmap?) -> Unit) {
        // Hands back the applet avatar rather than a capture of the page. onGet receives null when
        // there is no avatar URL or when loading fails.
        activity.mFinAppInfo.appAvatar?.takeIf { it.isNotEmpty() }?.let { avatarUrl ->
            ImageLoader.get(activity).load(avatarUrl, object : BitmapCallback {
                override fun onLoadSuccess(r: Bitmap) {
                    onGet(r)
                }

                override fun onLoadFailure() {
                    onGet(null)
                }
            })
        } ?: onGet(null)
    }
}
