/*
 * Keeps one floating view as an application window. show removes any earlier view, installs a
 * touch handler, adds the view through the given context's window manager and registers lifecycle
 * callbacks. On each later resumed activity, attach takes the view out of the previous window
 * manager and adds it to the new activity's. hide unregisters and removes the view. The shared
 * layoutParams carry the dragged position across these moves.
 */
package com.dalsalor.yiyuan.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.common.helpers.DensityUtils
import com.dalsalor.yiyuan.app.BTApp

/**
 * One floating view over the app: a window of the activity it is shown on, moved to each activity
 * resumed after; it is dragged up and down, and a short press goes to its listener.
 */
class FloatDialogManager private constructor() {

    private var floatView: View? = null
    private var windowManager: WindowManager? = null
    /**
     * NOT_FOCUSABLE sends key input to the activity below. With TOP|LEFT gravity, y is an offset
     * from the top and x stays 0 at the left edge.
     */
    private val layoutParams = WindowManager.LayoutParams().apply {
        type = WindowManager.LayoutParams.TYPE_APPLICATION
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        format = PixelFormat.RGBA_8888
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        gravity = Gravity.TOP or Gravity.LEFT
    }
    /**
     * The event time of the last ACTION_DOWN, used to tell a press from a drag.
     */
    private var downTime = 0L

    private val followActivities = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            // The callback is only registered while a view is shown, and this null check also
            // covers the time after hide.
            floatView?.let { attach(activity, it) }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    fun show(context: Context, view: View, listener: (MotionEvent) -> Any) {
        hide()
        floatView = view
        // Each show starts the view halfway down the screen.
        layoutParams.y = DensityUtils.getScreenHeight(context) / 2
        view.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> downTime = event.eventTime
                MotionEvent.ACTION_MOVE -> {
                    // Centres the view on the finger below the status bar. For example, rawY 1000,
                    // height 120 and status bar 60 give y = 1000 - 60 - 60 = 880.
                    layoutParams.y = event.rawY.toInt() - view.height / 2 - BTApp.getStatusBarHeight(view.context)
                    windowManager?.updateViewLayout(view, layoutParams)
                }
                // Only duration decides: any touch that ends within 200 ms of its down goes to the
                // listener, even if it moved.
                MotionEvent.ACTION_UP -> if (event.eventTime - downTime < 200) listener(event)
            }
            // Every event is consumed, so the view's own click handling never sees them.
            true
        }
        attach(context, view)
        // Registered after the first attach, so the following resumes move the view from activity
        // to activity.
        BTApp.getInstances().registerActivityLifecycleCallbacks(followActivities)
    }

    fun hide() {
        BTApp.getInstances().unregisterActivityLifecycleCallbacks(followActivities)
        // Removed through the manager it was added with, before both references are cleared.
        floatView?.let { windowManager?.removeViewImmediate(it) }
        floatView = null
        windowManager = null
    }

    private fun attach(context: Context, view: View) {
        // On the first attach windowManager is null, so nothing is removed.
        windowManager?.removeViewImmediate(view)
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager?.addView(view, layoutParams)
    }

    companion object {
        val instance: FloatDialogManager by lazy { FloatDialogManager() }
    }
}
