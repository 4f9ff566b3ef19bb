/*
 * Hosts one applet. onCreate parses the intent and sets up logging, config and the
 * AppletContainer, with an AppletLoader as its controller, then binds the main-process AIDL
 * service. Calls to that server go through invokeAidlServerApi, which queues them until the
 * binding connects; they are replayed in order after the callback is registered and onCreate is
 * sent. Each lifecycle step goes to the container and is reported to the server as a message.
 * onDestroy also unregisters the callback, closes the applet on the server and unbinds.
 */
package com.syvonix.lib.applet.main

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.webkit.ValueCallback
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.aidl.AidlServerApi
import app.aidl.AppServer
import app.context.FinAppEnv
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.ipc.FinAppAIDLService
import com.syvonix.lib.applet.ipc.FinAppletCallback
import com.syvonix.lib.applet.modules.base.BaseActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.main.loader.AppletLoader
import com.syvonix.lib.applet.page.PageView

/**
 * The applet's activity: it reads the applet and config from its intent, binds the main-process
 * server and runs the applet in its container.
 */
open class FinAppHomeActivity : BaseActivity(), FinAppContextProvider {

    lateinit var mFinAppInfo: FinAppInfo
    lateinit var mAppConfig: AppConfig
    lateinit var finAppletContainer: AppletContainer

    private var appServer: AppServer? = null
    private var appletCallback: FinAppletCallback? = null
    private val pendingServerApis = mutableListOf<AidlServerApi>()

    private val serverConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // If asInterface yields null, appServer stays unset and the queued calls keep waiting.
            val server = AppServer.AppServerStub.asInterface(service) ?: return
            appServer = server
            FinAppProcessClient.appServer = server
            appletCallback?.let { server.registerCallback2(it) }
            // At this point the server is set, so onCreate goes out directly, ahead of the
            // replayed calls, such as onStart and onResume, that were queued before the
            // connection.
            sendLifecycle("onCreate")
            // Copying and clearing under one lock means each queued call is taken once; the calls
            // then run outside the lock.
            val pending = synchronized(pendingServerApis) { pendingServerApis.toList().also { pendingServerApis.clear() } }
            pending.forEach { invokeAidlServerApi(it.name, it.api) }
        }

        // After a disconnect, new calls queue again until the next connection.
        override fun onServiceDisconnected(name: ComponentName?) {
            appServer = null
        }
    }

    override fun getAppContext(): FinAppContext = finAppletContainer.appContext

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before any FinAppEnv.requireConfig call below.
        FinAppEnv.parseIntent(intent)
        // A missing extra falls back to a new FinAppInfo instead of failing.
        mFinAppInfo = intent.getParcelableExtra("finAppInfo") ?: FinAppInfo()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fin_applet_activity_home)
        // When appId is null, codeId is used for logging, config and registration.
        val appId = mFinAppInfo.appId ?: mFinAppInfo.codeId.orEmpty()
        FLog.init(this, appId, FinAppEnv.requireConfig())
        mAppConfig = AppConfig(appId, mFinAppInfo)
        finAppletContainer = AppletContainer(this, mFinAppInfo, FinAppEnv.requireConfig(), mAppConfig)
        FinAppEnv.registerActivity(appId, this)
        FinAppProcessClient.currentAppId = appId
        appletCallback = FinAppletCallback(this, appId)
        // BIND_AUTO_CREATE creates the service if needed; the connection arrives later on the main
        // thread, so calls made before then are queued.
        bindService(Intent(this, FinAppAIDLService::class.java), serverConnection, Context.BIND_AUTO_CREATE)
        // The controller is set before container.onCreate, so the container has it when it starts.
        finAppletContainer.setAppletController(AppletLoader(this))
        finAppletContainer.onCreate()
    }

    @Deprecated("Back is the applet's: its page goes back, or the applet closes")
    override fun onBackPressed() {
        // The system back runs only when the controller is null or handleBack yields null.
        finAppletContainer.appletController?.handleBack() ?: super.onBackPressed()
    }

    fun getCurrentPage(): PageView? = finAppletContainer.getCurrentPage()

    /** Sends an event to the applet's service, as the service's subscribeHandler receives it. */
    fun subscribeHandler(event: String?, params: String?, viewId: Int, callback: ValueCallback<String>?) {
        // With no controller, the event is dropped and the callback is never invoked.
        finAppletContainer.appletController?.notifyServiceSubscribeHandlerWithCallback(event, params, viewId, callback)
    }

    /**
     * Runs a call on the main-process server; while it is not bound, the call waits for the binding.
     */
    fun invokeAidlServerApi(name: String, call: AppServer.() -> Any?) {
        // Reading the server once into a local means a disconnect cannot null it between the check
        // and the call.
        val server = appServer
        if (server == null) {
            FLog.w(TAG, "$name: main process not connected yet")
            // The call is kept with its name and replayed in onServiceConnected.
            synchronized(pendingServerApis) { pendingServerApis.add(AidlServerApi(name, call)) }
            return
        }
        // An Exception from the remote call is logged and swallowed, so a failing call doesn't
        // crash the activity.
        try {
            server.call()
        } catch (e: Exception) {
            FLog.e(TAG, "$name failed", e)
        }
    }

    private fun sendLifecycle(event: String) {
        // The event name is sent as the message for this app id, with no data; before binding it
        // queues like any other call.
        invokeAidlServerApi(event) { sendMessage(mFinAppInfo.appId, event, null) }
    }


    /** Ids of the applet parts that use location right now. */
    val locationUsers = mutableSetOf<Int>()

    /**
     * Adding an id twice keeps one entry, so a single cancelUsing removes it.
     */
    fun notifyUsingLocation(usageId: Int) {
        locationUsers += usageId
    }

    /**
     * Removing an id that isn't there does nothing.
     */
    fun cancelUsing(usageId: Int) {
        locationUsers -= usageId
    }

    private var waitingDialog: AlertDialog? = null

    /** A waiting dialog the user can't dismiss, until dismissStickyWaitingDialog. */
    fun showStickyWaitingDialog(@StringRes message: Int) {
        // An earlier dialog is dismissed first, so at most one shows and its reference is not
        // lost.
        waitingDialog?.dismiss()
        waitingDialog = AlertDialog.Builder(this).setMessage(message).setView(ProgressBar(this)).setCancelable(false).show()
    }

    fun dismissStickyWaitingDialog() {
        waitingDialog?.dismiss()
        waitingDialog = null
    }

    /**
     * Brings the task holding this activity to the front, with no flags.
     */
    fun moveTaskToFront() {
        (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).moveTaskToFront(taskId, 0)
    }

    override fun onStart() {
        super.onStart()
        finAppletContainer.onStart()
        sendLifecycle("onStart")
    }

    override fun onResume() {
        super.onResume()
        finAppletContainer.onResume()
        sendLifecycle("onResume")
    }

    /**
     * Here the container and server hear of the step before super runs; in onStart and onResume
     * super runs first.
     */
    override fun onPause() {
        finAppletContainer.onPause()
        sendLifecycle("onPause")
        super.onPause()
    }

    override fun onStop() {
        finAppletContainer.onStop()
        sendLifecycle("onStop")
        super.onStop()
    }

    /**
     * When the server is not connected, unregistering and closeApplet are skipped.
     */
    override fun onDestroy() {
        finAppletContainer.onDestroy()
        sendLifecycle("onDestroy")
        appletCallback?.let { appServer?.unregisterCallback2(it) }
        appServer?.closeApplet(mFinAppInfo.appId)
        FinAppEnv.unregisterActivity(mFinAppInfo.appId.orEmpty(), this)
        unbindService(serverConnection)
        super.onDestroy()
    }

    companion object {
        private const val TAG = "FinAppHomeActivity"
    }
}
