/*
 * Base for applet states owned by a FinAppHomeActivity. Its lifecycle callbacks only log, except
 * container destruction, which routes into the onDestroy hook. Its accessors read the activity's
 * finAppletContainer on every access, so they always reflect the current container. Subclasses
 * reach the controller, starter, loading page, configs and capsule view through these getters
 * rather than holding their own references.
 */
package com.syvonix.lib.applet.main.state

import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import app.context.runtime.core.applet.AppletLaunchData
import app.context.runtime.core.applet.state.AppletState
import app.context.runtime.core.applet.state.AppletStarter
import applet.entry.AppletController
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.engine.AppServiceView
import com.syvonix.lib.applet.main.AppDataSource
import com.syvonix.lib.applet.main.AppletContainer
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.view.CapsuleView
import com.google.gson.GsonBuilder

abstract class AbsFinAppletState(val activity: FinAppHomeActivity) : AppletState {
    /**
     * The lazy lookup runs on the first read and is cached. The cast fails if R.id.root is
     * missing, for example before the layout is set, or if it is not a RelativeLayout.
     */
    internal val root by lazy { (activity.findViewById<View>(R.id.root) as RelativeLayout) }

    open fun onCreate() {
        FLog.d(TAG, "AbsFinAppletState onCreate")
    }

    open fun onDestroy() {
        FLog.d(TAG, "AbsFinAppletState onDestroy")
    }

    init {
        // name is a getter, not a stored field, so here it already yields the runtime subclass's
        // simple name.
        Log.d(TAG, "$name init")
    }

    override val name: String
        get() = this.javaClass.simpleName

    override fun onContainerResume() {
        FLog.d(TAG, "AbsFinAppletState onContainerResume")
    }

    override fun onContainerDestroy() {
        FLog.d(TAG, "AbsFinAppletState onContainerDestroy")
        // Subclasses put teardown in onDestroy; it runs from this container callback.
        onDestroy()
    }

    override fun onContainerCreate() {
        FLog.d(TAG, "AbsFinAppletState onContainerCreate")
    }

    override fun onContainerPause() {
        FLog.d(TAG, "AbsFinAppletState onContainerPause")
    }

    override fun onContainerStart() {
        FLog.d(TAG, "AbsFinAppletState onContainerStart")
    }

    override fun onContainerStop() {
        FLog.d(TAG, "AbsFinAppletState onContainerStop")
    }

    protected val container: AppletContainer
        get() = activity.finAppletContainer

    protected val containerData: AppletLaunchData
        get() = container.getAppletLaunchData()

    protected val loadingState: AppletStarter
        get() = appletController.appletStarter

    private val appletController: AppletController
        get() = container.getAppletController()

    protected val loadingPage: IFinAppletLoadingPage
        get() = container.getLoadingPage()

    protected val eventQueue: AppDataSource
        get() = container.getAppDataSource()

    protected val runtimeConfig: AppServiceView
        get() = appletController.pageRegistry()

    internal val appConfig: AppConfig
        get() = container.getAppConfig()

    protected val finAppConfig: FinAppConfig
        get() = container.getFinAppConfig()


    protected val finAppInfo: FinAppInfo
        get() = container.getFinAppInfo()

    protected val storeConfig: FinStoreConfig
        get() = container.getFinStoreConfig()

    protected val capsuleView: CapsuleView
        get() = container.getCapsuleView()

    /**
     * Created once per state instance on its first use.
     */
    internal val gson by lazy { GsonBuilder().create() }

    companion object {
        private const val TAG = "AbsFinAppletState"
    }
}
