/*
 * Reports screen orientation changes from a FrameLayout. Each constructor records the orientation
 * from the context's current configuration. onConfigurationChanged then compares the new
 * configuration's orientation with the stored one, and only when they differ does it store the new
 * value and notify the listener.
 */
package com.syvonix.lib.applet.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 屏幕旋转变化监听
 */
class OrientationListenLayout : FrameLayout {

    /**
     * 当前屏幕方向
     */
    private var currentOrientation = 0

    private var onOrientationChangedListener: OnOrientationChangedListener? = null

    fun setOnOrientationChangedListener(listener: OnOrientationChangedListener?) {
        onOrientationChangedListener = listener
    }

    constructor(context: Context) : super(context) {
        currentOrientation = context.resources.configuration.orientation
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        currentOrientation = context.resources.configuration.orientation
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        currentOrientation = context.resources.configuration.orientation
    }


    /**
     * A configuration change that keeps the same orientation is ignored. The stored value is
     * updated even when no listener is set, so a listener attached later is told only about
     * changes after that point.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        val oldOrientation = currentOrientation
        val newOrientation = newConfig.orientation
        if (oldOrientation != newOrientation) {
            currentOrientation = newOrientation
            onOrientationChangedListener?.onOrientationChanged(newOrientation)
        }
    }

    interface OnOrientationChangedListener {
        fun onOrientationChanged(orientation: Int)
    }
}
