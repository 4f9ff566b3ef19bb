/*
 * Runs the applet's service scripts in a web view attached to the service view, and loads
 * service.html from the applet's unpacked source once the engine reports ready. Scripts call
 * native code through the object registered as __finNative, which the glue functions wrap after
 * each finished page load. Scripts sent before that load are queued and then run in order when it
 * finishes. reset makes later scripts queue again.
 */
package com.syvonix.lib.applet.engine

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.rest.model.Package
import java.io.File

/**
 * Runs the applet's service in a hidden web view that loads its service.html; the native bridge
 * functions are a JavaScript interface of the view.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
class WebViewEngine(appService: AppServiceView) : AbsJSEngine(appService) {

    private val webView = WebView(appService.context)
    /**
     * Scripts sent before the page finished loading, run in arrival order and then emptied when it
     * does.
     */
    private val pending = mutableListOf<Runnable>()
    private var loaded = false

    init {
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(Native(), "__finNative")
        webView.webViewClient = object : WebViewClient() {
            // The loaded flag is set before the queue runs, so any task that sends more scripts
            // runs them at once instead of queuing them again. The glue runs first, so queued
            // scripts can already call the native functions.
            override fun onPageFinished(view: WebView?, url: String?) {
                loaded = true
                webView.evaluateJavascript(GLUE, null)
                pending.toList().forEach { it.run() }
                pending.clear()
            }
        }
        appService.addView(webView, 0, 0)
    }

    /**
     * Methods the page reaches as __finNative. The web view calls them off the main thread, so the
     * asynchronous ones hand their work to the UI thread.
     */
    inner class Native {
        @JavascriptInterface
        fun invoke(event: String?, params: String?, callbackId: String?) {
            activity.runOnUiThread { this@WebViewEngine.invoke(event, params, callbackId) }
        }

        @JavascriptInterface
        fun invokeSync(event: String?, params: String?): String? = this@WebViewEngine.invoke(event, params)

        @JavascriptInterface
        fun publish(event: String?, params: String?, viewIds: String?) {
            activity.runOnUiThread { this@WebViewEngine.publish(event, params, viewIds) }
        }
    }

    override fun post(task: Runnable) {
        webView.post(task)
    }

    override fun runWhenReady(task: Runnable) {
        // Before the first finished load, and after reset, tasks wait in pending instead of
        // running.
        if (loaded) task.run() else pending += task
    }

    /**
     * The leading slash is dropped so the path resolves under the source directory. For example,
     * "/pkg/app-service.js" reads <source>/pkg/app-service.js. The result is null when no regular
     * file is there.
     */
    override fun readScript(path: String): String? =
        File(appConfig.getMiniAppSourcePath(activity), path.removePrefix("/")).takeIf { it.isFile }?.readText()

    override fun restoreState(state: Bundle) {}

    override fun evaluateJavascript(script: String?, callback: ValueCallback<String>?) {
        // The base class sees each script first. The view runs it only once loaded, with a null
        // script sent as empty text and a leading "javascript:" removed.
        super.evaluateJavascript(script, callback)
        runWhenReady { webView.evaluateJavascript(script.orEmpty().removePrefix("javascript:"), callback) }
    }

    override fun loadJavaScript(script: String, readInJar: Boolean) {
        super.loadJavaScript(script, readInJar)
        // Goes through evaluateJavascript so the script also waits for the page load.
        evaluateJavascript(script, null)
    }

    override fun reset() {
        // Later scripts queue again until the next finished page load runs them.
        loaded = false
    }

    override fun onReady() {
        // Its finished load installs the glue and flushes the queued scripts.
        webView.loadUrl(File(appConfig.getMiniAppSourcePath(activity), "service.html").toURI().toString())
    }

    override fun onDestroy() {
        webView.destroy()
    }

    override fun getUserAgent(): String = webView.settings.userAgentString

    override fun setStartParams2(params: FinAppInfo.StartParams?) {
        val option = buildStartParamsJson(params)?.toString() ?: "{}"
        // The JSON text is quoted as a JS string literal, so _launchOption holds a string, not an
        // object. When no JSON is built, this gives var _launchOption = "{}";.
        evaluateJavascript("var _launchOption = ${org.json.JSONObject.quote(option)};", null)
    }

    override fun injectPackages(packages: List<Package>) {
        injectPackageJs(packages, ValueCallback { })
    }

    override fun injectPackageJs(packageJss: List<Package>, valueCallback: ValueCallback<String>) {
        // Each package script that has a file is queued before the marker. Paths with no file are
        // skipped without notice.
        loadPackageJs(packageJss).forEach { path -> readScript(path)?.let { evaluateJavascript(it, null) } }
        // The web view hands the marker's value to the callback as JSON text, "\"injected\"",
        // after the package scripts were sent.
        evaluateJavascript("'injected'", valueCallback)
    }

    companion object {
        /**
         * Defines the window functions the service calls, each passing its arguments on to the
         * registered __finNative object.
         */
        private const val GLUE = "window.__nativeInvoke=function(e,p,c){__finNative.invoke(e,p,c)};" +
            "window.__nativeInvokeSync=function(e,p){return __finNative.invokeSync(e,p)};" +
            "window.__nativePublish=function(e,p,v){__finNative.publish(e,p,v)};"
    }
}
