/*
 * Bridges an applet service running on V8 to the engine base class. preloadBaseLibrary must run
 * first on the runtime's thread: it keeps the runtime and user agent, registers three native
 * functions backed by NativeBridge, and runs the framework's service.js. onReady then evaluates
 * each script that service.html lists and calls __serviceLoaded. Subclasses decide the thread and
 * timing through runTask and evaluate.
 */
package com.syvonix.lib.applet.service.j2v8

import android.os.Bundle
import android.webkit.ValueCallback
import app.util.AppStorageUtil
import com.eclipsesource.v8.V8
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.engine.AbsJSEngine
import com.syvonix.lib.applet.engine.AppServiceView
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.Package
import org.json.JSONObject
import java.io.File

/**
 * Runs the applet's service on a V8 runtime: the base library is preloaded with the native
 * bridge functions, then the scripts the applet's service.html names are run in order.
 */
abstract class J2V8Engine(appService: AppServiceView) : AbsJSEngine(appService) {

    /**
     * Set only in preloadBaseLibrary. Reading it before that throws, since it is lateinit.
     */
    lateinit var v8: V8

    private var userAgent: String = ""

    val appInfo: FinAppInfo
        get() = finAppInfo

    open fun onCreate(params: Bundle) {}

    abstract fun runTask(task: Runnable)

    abstract fun startApp(params: FinAppInfo.StartParams?)

    abstract fun evaluate(js: String, isAppService: Boolean)

    override fun restoreState(state: Bundle) = onCreate(state)

    override fun runWhenReady(task: Runnable) = runTask(task)

    override fun setStartParams2(params: FinAppInfo.StartParams?) = startApp(params)

    override fun loadJavaScript(script: String, readInJar: Boolean) {
        super.loadJavaScript(script, readInJar)
        // A leading javascript: is removed so the text is evaluated as source. readInJar is passed
        // on as the isAppService flag.
        evaluate(script.removePrefix("javascript:"), readInJar)
    }

    override fun getUserAgent(): String = userAgent

    fun createLaunchOption(params: FinAppInfo.StartParams?): JSONObject? = buildStartParamsJson(params)

    /**
     * Called on the runtime's thread: makes the native bridge functions and runs the base library.
     */
    fun preloadBaseLibrary(runtime: V8, userAgent: String) {
        v8 = runtime
        this.userAgent = userAgent
        val bridge = NativeBridge(this)
        runtime.registerJavaMethod(bridge, "invoke", "__nativeInvoke", arrayOf(String::class.java, String::class.java, String::class.java))
        runtime.registerJavaMethod(bridge, "invokeSync", "__nativeInvokeSync", arrayOf(String::class.java, String::class.java))
        runtime.registerJavaMethod(bridge, "publish", "__nativePublish", arrayOf(String::class.java, String::class.java, String::class.java))
        val baseLibrary = frameworkFile("service.js")
        // A missing base library is only logged, and the runtime is left without it.
        if (baseLibrary.isFile) {
            runtime.executeScript(baseLibrary.readText())
        } else {
            FLog.e(TAG, "base library missing: $baseLibrary")
        }
    }

    /**
     * The script dir depends on the store name and the framework version. A null version becomes
     * an empty string.
     */
    private fun frameworkFile(name: String): File = File(
        AppStorageUtil.getScriptDir(activity, finAppInfo.finStoreConfig.storeName, finAppInfo.frameworkVersion.orEmpty()), name
    )

    override fun readScript(path: String): String? {
        // Paths are read relative to the applet source dir with a leading slash dropped, so
        // /app.js and app.js name the same file. A missing file gives null.
        val file = File(appConfig.getMiniAppSourcePath(activity), path.removePrefix("/"))
        return if (file.isFile) file.readText() else null
    }

    /**
     * Loads the service: each script of the applet's service.html, then the base library's start.
     */
    override fun onReady() {
        val html = readScript("service.html")
        if (html == null) {
            notifyPackageFailed("service.html", null, 12002, "service.html not found")
            return
        }
        // Scripts run in the order of their script tags. One that is missing is logged and
        // skipped, and the rest still run. Only double-quoted src values match.
        SCRIPT_SRC.findAll(html).map { it.groupValues[1] }.forEach { src ->
            val script = readScript(src)
            if (script == null) FLog.e(TAG, "service script missing: $src") else evaluate(script, true)
        }
        // Called after every listed script has been passed to evaluate.
        evaluate("__serviceLoaded()", false)
    }

    override fun injectPackages(packages: List<Package>) {
        injectPackageJs(packages, ValueCallback { })
    }

    override fun injectPackageJs(packageJss: List<Package>, valueCallback: ValueCallback<String>) {
        // Each package script that exists is evaluated in turn, and missing ones are skipped
        // silently. After that, evaluateJavascript gets the literal 'injected' together with the
        // callback.
        loadPackageJs(packageJss).forEach { path ->
            readScript(path)?.let { evaluate(it, true) }
        }
        evaluateJavascript("'injected'", valueCallback)
    }

    override fun reset() {}

    override fun onDestroy() {}

    /**
     * What the service's JavaScript calls; events that reach the controller go to the UI thread.
     */
    class NativeBridge(private val engine: J2V8Engine) {
        fun invoke(event: String?, params: String?, callbackId: String?) {
            // Posted to the UI thread, so the JavaScript call returns before the event is handled.
            engine.activity.runOnUiThread { engine.invoke(event, params, callbackId) }
        }

        /**
         * Runs on the calling runtime thread and hands the result straight back to JavaScript.
         */
        fun invokeSync(event: String?, params: String?): String? = engine.invoke(event, params)

        fun publish(event: String?, params: String?, viewIds: String?) {
            engine.activity.runOnUiThread { engine.publish(event, params, viewIds) }
        }
    }

    companion object {
        private const val TAG = "J2V8Engine"
        private val SCRIPT_SRC = Regex("<script[^>]*src=\"([^\"]+)\"")
    }
}
