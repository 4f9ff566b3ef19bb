/*
 * Holds process-wide applet state: the config and multi-process flag parsed from a launching
 * intent, and weak references to the current home activity and to one activity per app id.
 * loadFromIntent or parseIntent must run before requireConfig, which otherwise throws
 * IllegalStateException. The activity registered last becomes current. Unregistering clears each
 * slot only if it still holds that same activity, so an older activity's teardown does not wipe a
 * newer registration. Weak references let activities be collected even when they are never
 * unregistered.
 */
package app.context

import android.app.Activity
import android.content.Intent
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.common.gSon
import java.lang.ref.WeakReference

 object FinAppEnv {

    private var config: FinAppConfig? = null
    private var multiProcess: Boolean = false

    private var currentActivity: WeakReference<FinAppHomeActivity>? = null
    /**
     * Values are nullable because unregistering sets the entry to null and keeps the key.
     */
    private val activityMap =
        mutableMapOf<String, WeakReference<FinAppHomeActivity>?>()

    val currentAppContext: FinAppContext?
        get() {
            return currentActivity?.get()?.getAppContext()
        }

    fun getAppContext(appId: String): FinAppContext? {
        return activityMap[appId]?.get()?.getAppContext()
    }

    fun loadFromIntent(intent: Intent) {
        parseIntent(intent)
    }

    @JvmStatic
    fun isMultiProcess(): Boolean {
        return multiProcess
    }

    fun hasConfig(): Boolean {
        return config != null
    }

    fun registerActivity(appId: String, activity: FinAppHomeActivity) {
        currentActivity = WeakReference(activity)
        activityMap[appId] = WeakReference(activity)
    }

    fun unregisterActivity(appId: String, activity: FinAppHomeActivity) {
        if (activity == currentActivity?.get()) {
            currentActivity = null
        }

        if (activity == activityMap[appId]?.get()) {
            activityMap[appId] = null
        }
    }

    fun getCurrentActivity(): Activity? {
        return currentActivity?.get()
    }

    fun getActivity(appId: String): Activity? {
        return activityMap[appId]?.get()
    }

    fun parseIntent(intent: Intent) {
        val finAppConfigJson = intent.getStringExtra("finAppConfig")
        // If the extra is missing, config is reset to null, so a later intent without it clears
        // any earlier config.
        config = if (finAppConfigJson != null) {
            gSon.fromJson(finAppConfigJson, FinAppConfig::class.java)
        } else {
            null
        }

        // A missing extra reads as false, so the default is multi-process.
        multiProcess = !intent.getBooleanExtra("isSingleProcess", false)
    }

    @JvmStatic
    fun requireConfig(): FinAppConfig {
        return config ?: error("FinAppEnv not setup")
    }
}
