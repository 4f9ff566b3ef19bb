/*
 * Provides short and long vibration to the applet layer, gated on the VIBRATE permission. invoke
 * sends the two event names to their handlers. Each handler first checks the permission and
 * reports unauthorized, without vibrating, if it is missing. From API 26 a one-shot
 * VibrationEffect is used, and before that the call that takes only milliseconds. The Vibrator is
 * fetched lazily and may be null, in which case nothing vibrates but success is still reported.
 */
package com.syvonix.lib.applet.api.sysapi

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.permission.isPermissionGranted

import org.json.JSONObject

class VibrateApi(activity: Activity) : BaseApi(activity) {

    val activity: Activity
    /**
     * Looked up on the first vibration. A lookup that throws, or a service that is not a Vibrator,
     * leaves this null, and the ?. calls below then skip vibrating.
     */
    val vibrator: Vibrator? by lazy {
        try {
            activity.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    init {
        this.activity = activity
    }

    override fun apis(): Array<String> {
        return arrayOf(
            "vibrateShort", "vibrateLong"
        )
    }

    @SuppressLint("MissingPermission")
    fun vibrateShort(param: JSONObject, callback: ICallback) {
        if (!context.isPermissionGranted(Manifest.permission.VIBRATE)) {
            callback.unauthorized("vibrateShort", Manifest.permission.VIBRATE)
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // optString gives an empty string when type is absent, and that falls to the default
            // amplitude.
            val type = param.optString("type")
            FLog.d("InnerApi", "vibrateShort $type")
            // Amplitudes use the 1-255 scale: heavy is the maximum, and medium and light are two
            // thirds and one third of it, e.g. 255 / 3 = 85.
            val amplitude = when (type) {
                "heavy" -> 255
                "medium" -> 170
                "light" -> 85
                else -> VibrationEffect.DEFAULT_AMPLITUDE
            }

            // The duration is 150 ms for every type; only the strength varies.
            vibrator?.vibrate(VibrationEffect.createOneShot(150, amplitude))
        } else {
            // Before API 26 there is no amplitude control, so type is ignored and only the 150 ms
            // duration applies.
            vibrator?.vibrate(150)
        }
        callback.onSuccess(null)
    }

    @SuppressLint("MissingPermission")
    fun vibrateLong(param: JSONObject, callback: ICallback) {
        if (!context.isPermissionGranted(Manifest.permission.VIBRATE)) {
            callback.unauthorized("vibrateLong", Manifest.permission.VIBRATE)
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The long vibration is fixed at 400 ms and default amplitude, and param is not read.
            vibrator?.vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator?.vibrate(400)
        }

        callback.onSuccess(null)
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // Any other event is ignored and the callback is never called.
        when (event) {
            "vibrateShort" -> vibrateShort(param, callback)
            "vibrateLong" -> vibrateLong(param, callback)
        }
    }

}
