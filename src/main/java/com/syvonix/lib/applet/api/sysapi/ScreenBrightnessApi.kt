/*
 * Sets and reads the window's own brightness override rather than the system setting.
 */
package com.syvonix.lib.applet.api.sysapi

import android.app.Activity
import android.provider.Settings
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

/** The applet window's brightness, 0..1; until set it follows the system setting. */
class ScreenBrightnessApi(private val activity: Activity) : BaseApi(activity) {

    override fun apis(): Array<String> = arrayOf("setScreenBrightness", "getScreenBrightness")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        val attributes = activity.window.attributes
        if (event == "setScreenBrightness") {
            val value = param.optDouble("value", -1.0)
            // A missing value reads as -1, so it fails like any other value outside 0..1.
            if (value < 0 || value > 1) return fail(callback, "value must be between 0 and 1")
            attributes.screenBrightness = value.toFloat()
            activity.window.attributes = attributes
            return callback.onSuccess(null)
        }
        // A negative override means none is set, so the system setting of 0..255 is scaled
        // instead, e.g. 128 gives about 0.5; a missing setting counts as 255, giving 1.0.
        val value = if (attributes.screenBrightness >= 0) attributes.screenBrightness.toDouble()
        else Settings.System.getInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255) / 255.0
        callback.onSuccess(JSONObject().put("value", value))
    }
}
