/*
 * Applies the configured common UI orientation to an activity. It reads the value from FinAppEnv's
 * required config in multi-process mode, or from FinAppClient's optional config otherwise. The
 * activity is left untouched when the value is -3.
 */
package com.syvonix.lib.applet.utils

import android.annotation.SuppressLint
import android.app.Activity

import com.syvonix.lib.applet.client.FinAppClient

import app.context.FinAppEnv

object OrientationUtil {

    @SuppressLint("WrongConstant")
    fun configOrientation(activity: Activity) {
        // -3 means no orientation is configured
        val orientation = if (FinAppEnv.isMultiProcess()) {
            FinAppEnv.requireConfig().uiConfig.commonUISupportOrientation
        } else {
            FinAppClient.finAppConfig?.uiConfig?.commonUISupportOrientation ?: -3
        }
        if (orientation != -3) {
            activity.requestedOrientation = orientation
        }
    }
}
