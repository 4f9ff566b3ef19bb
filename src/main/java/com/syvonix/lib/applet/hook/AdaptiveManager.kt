/*
 * Keeps one Adaptive for each live FinAppHomeActivity and drives it from application-wide activity
 * lifecycle callbacks. register installs LifecycleCallbacks, and each event goes through
 * withAdaptive, which ignores other activity types and builds the adaptive on first use through
 * getAdaptive. Creation restores saved state, onStart calls start, and destruction removes the
 * entry and destroys it.
 */
package com.syvonix.lib.applet.hook

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import com.syvonix.lib.applet.adaptive.tablet.TabletMainAdaptive
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.network.okhttp.DensityUtils

import com.syvonix.lib.applet.adaptive.Adaptive
import app.orientation.OrientationController
import app.orientation.default.DefaultOrientation
import app.orientation.landscape.LandscapeOrientation
import app.orientation.portrait.PortraitOrientation

import java.util.WeakHashMap

/**
 * 类Adaptive的管理器
 *  负责在合适的时机调用 m.restoreState | m.start | releaseAdaptive
 *  负责在Activity销毁时销毁适配器
 *
 */
internal object AdaptiveManager {

    fun getAdaptive(activity: FinAppHomeActivity): OrientationController {
        // 适配器始终按宿主 FinAppHomeActivity 创建
        fun createAdaptive(target: Activity): Adaptive {
            // The first matching mode wins. If isPortraitMode and isTabletMode are both true, a
            // PortraitOrientation is built, and DefaultOrientation is used only when no check
            // matches.
            return when {
                DensityUtils.isPortraitMode(activity) -> {
                    PortraitOrientation(activity)
                }
                DensityUtils.isLandscapeMode(activity) -> {
                    LandscapeOrientation(activity)
                }
                DensityUtils.isTabletMode(activity) -> {
                    TabletMainAdaptive(activity)
                }
                else -> {
                    DefaultOrientation(activity)
                }
            }
        }
        return obtainAdaptive(activity, ::createAdaptive) as OrientationController
    }

    // 管理适配器
    private val adaptives = WeakHashMap<Activity, Adaptive>()
    private fun obtainAdaptive(
            activity: Activity,
            create: (Activity) -> Adaptive
    ): Adaptive? {
        // create runs only on a miss, so each activity keeps a single adaptive until it is
        // released.
        var impl = adaptives[activity]
        if (impl == null) {
            impl = create(activity)
            adaptives[activity] = impl
        }
        return impl
    }

    // 调度适配器
    private fun withAdaptive(
            activity: Activity,
            action: (Adaptive) -> Unit
    ) {
        // getAdaptive runs even for the empty callbacks below, so any of them builds the adaptive
        // if none is stored yet.
        val adaptive = if (activity is FinAppHomeActivity) getAdaptive(activity) else null
        adaptive?.let(action)
    }

    private fun releaseAdaptive(activity: Activity) {
        if (activity is FinAppHomeActivity) {
            // The entry is removed before destroy, so a later callback for this activity would
            // build a fresh adaptive instead of reusing the destroyed one.
            adaptives.remove(activity)?.destroy()
        }
    }

    private class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = withAdaptive(activity) {
            it.restoreState(savedInstanceState)
        }

        override fun onActivityStarted(activity: Activity) = withAdaptive(activity) {
            it.start()
        }

        override fun onActivityResumed(activity: Activity) = withAdaptive(activity) {}

        override fun onActivityPaused(activity: Activity) = withAdaptive(activity) {}

        override fun onActivityStopped(activity: Activity) = withAdaptive(activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = withAdaptive(activity) {}

        override fun onActivityDestroyed(activity: Activity) = releaseAdaptive(activity)
    }

    // ================ public method ================

    fun register(context: Context) {
        // The cast throws ClassCastException if the application context is not an Application.
        // Each call registers another LifecycleCallbacks, so every event is handled once per call.
        val app = context.applicationContext as Application
        app.registerActivityLifecycleCallbacks(LifecycleCallbacks())
    }
}
