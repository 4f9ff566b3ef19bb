/*
 * Hosts the applet's service-layer JavaScript runtime as a view and forwards each call to a single
 * Bridge engine chosen at construction. The init block picks a debug J2V8 engine, an async J2V8
 * engine or a WebView engine from config, classpath checks and game mode, then hands the engine
 * the game flag. Events reach the script as formatted ServiceJSBridge.subscribeHandler calls, sent
 * either without a result through loadJavaScript or with a result callback through
 * evaluateJavascript. Several alias methods delegate to the core ones, and detaching the view from
 * its window tears the engine down.
 */
package com.syvonix.lib.applet.engine

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.webkit.ValueCallback
import android.widget.LinearLayout

import androidx.annotation.ColorInt

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.main.AppDataSource
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.service.j2v8.J2V8AsyncEngine
import com.syvonix.lib.applet.service.j2v8.J2V8Engine
import com.syvonix.lib.applet.service.j2v8.V8DebugEngine

import sdk.framework.api.core.manager.ApisManager
import app.bridge.Bridge

@SuppressLint("ViewConstructor")
class AppServiceView(
        val activity: FinAppHomeActivity,
        val mEventListener: OnEventListener,
        val mApisManager: ApisManager
) : LinearLayout(activity) {
    /**
     * Assigned once in init; every later call on this view delegates to it.
     */
    val engine: Bridge
    val usesJ2V8: Boolean
    /**
     * Starts false; isServiceReady and isLoaded both report this same flag.
     */
    var serviceReady = false

    /**
     * Re-read from the container on each access rather than cached.
     */
    private val appDataSource: AppDataSource
        get() = activity.finAppletContainer.getAppDataSource()

    init {
        // J2V8 is used only when enabled, available on the classpath and not running a game
        engine = if (appDataSource.engineConfig().isJ2V8Enabled()
            && hasV8()
            && !activity.finAppletContainer.isGame()
        ) {
            // The debug engine needs both debug mode and the debugger class, which hasV8Debugger
            // only reports on API 23 and above.
            if (appDataSource.finAppConfig.isDebugMode && hasV8Debugger()) {
                V8DebugEngine(this)
            } else {
                J2V8AsyncEngine(this)
            }
        } else {
            WebViewEngine(this)
        }
        // Reflects whether the chosen engine is a J2V8Engine instance, so callers can branch
        // without checking the engine type.
        usesJ2V8 = engine is J2V8Engine

        val bundle = Bundle()
        bundle.putBoolean("isGame", activity.finAppletContainer.isGame())
        // The engine receives the game flag through restoreState before any other call is made on
        // it.
        engine.restoreState(bundle)
    }

    fun readFile(path: String): String? {
        return engine.readScript(path)
    }

    /** Opens the debug console: the service then sends its console output to the console. */
    fun initBranoRia() = subscribe("onBranoRiaInit", "{}")

    fun startApp(startParams: FinAppInfo.StartParams?) {
        engine.setStartParams2(startParams)
    }

    fun runTask(task: Runnable) {
        engine.runWhenReady(task)
    }

    fun evaluateJavascript(js: String?, resultCallback: ValueCallback<String>?) {
        engine.evaluateJavascript(js, resultCallback)
    }

    fun subscribe(event: String?, param: String?) {
        // Defaults the id to 0, so subscribe("onBranoRiaInit", "{}") evaluates
        // ServiceJSBridge.subscribeHandler('onBranoRiaInit',{},0).
        subscribeWithId(event, param, 0)
    }

    fun subscribeWithId(event: String?, param: String?, id: Int?) {
        FLog.d(
            "AppService", String.format(
                "service subscribeHandler('%s',%s,%s)",
                event,
                param,
                id
            )
        )
        // The event is wrapped in single quotes, but param is inserted raw, so it must already be
        // a JavaScript expression such as JSON. A null id formats as the literal null.
        evaluate(String.format("javascript:ServiceJSBridge.subscribeHandler('%s',%s,%s)", event, param, id))
    }

    fun subscribeWithCallback(event: String?, param: String?, id: Int?, resultCallback: ValueCallback<String>?) {
        FLog.d(
                "AppService", String.format(
                "service subscribeHandler('%s',%s,%s)",
                event,
                param,
                id
        ))
        // Builds the same script as subscribeWithId but sends it through evaluateJavascript, so
        // the caller receives the script's result.
        evaluateJavascript(String.format("javascript:ServiceJSBridge.subscribeHandler('%s',%s,%s)", event, param, id),
                resultCallback)
    }

    /**
     * nullCheck defaults to true and is passed straight through to loadJavaScript.
     */
    fun evaluate(js: String, nullCheck: Boolean = true) {
        engine.loadJavaScript(js, nullCheck)
    }

    fun updatePackages(packages: List<Package>, callback: ValueCallback<String>) {
        engine.injectPackageJs(packages, callback)
    }

    fun postTask(task: Runnable) {
        engine.post(task)
    }

    fun startEngine() {
        engine.onReady()
    }

    fun preloadService() {
        FLog.d("AppService", "preLoadService")
        engine.reset()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeAllViews()
        // Child views are removed before the engine is destroyed.
        engine.onDestroy()
    }

    // Whether the J2V8 runtime is present on the classpath
    fun hasV8(): Boolean {
        return run {
            try {
                // Class.forName either returns the class or throws; mapping any Throwable to null
                // turns an absent runtime into false.
                Class.forName("com.eclipsesource.v8.V8")
            } catch (throwable: Throwable) {
                null
            }
        } != null
    }

    // Whether the J2V8 debugger is present on the classpath (API 23+ only)
    fun hasV8Debugger(): Boolean {
        // Below API 23 this returns false without attempting to load the class.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        return run {
            try {
                Class.forName("com.alexii.j2v8debugger.V8Debugger")
            } catch (throwable: Throwable) {
                null
            }
        } != null
    }

    val isServiceReady: Boolean
        get() = serviceReady

    fun isLoaded(): Boolean = serviceReady

    /**
     * resetService and prepareService are both aliases that reset the engine through
     * preloadService.
     */
    fun resetService() = preloadService()

    fun prepareService() = preloadService()

    fun loadService(startParams: FinAppInfo.StartParams?) {
        // Start params are handed to the engine before onReady runs.
        startApp(startParams)
        startEngine()
    }

    fun loadPackageJs(packages: List<Package>, callback: ValueCallback<String>) = updatePackages(packages, callback)

    fun notifySubscribeHandler(event: String?, params: String?, viewId: Int?) = subscribeWithId(event, params, viewId)

    fun notifySubscribeHandlerWithCallback(event: String?, params: String?, viewId: Int, callback: ValueCallback<String>?) =
        subscribeWithCallback(event, params, viewId, callback)

    fun setWebViewBackgroundColor(@ColorInt color: Int) {
        engine.setBackgroundColor(color)
    }
}
