/*
 * Answers both battery events synchronously from the battery broadcast. The callback form only
 * wraps that string back into a JSON object.
 */
package com.syvonix.lib.applet.api.battery

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

/** The battery level (percent) and whether it is charging, from the system's battery broadcast. */
class BatteryApi(activity: Activity) : SyncApi(activity) {

    override fun apis(): Array<String> = arrayOf("getBatteryInfo", "getBatteryInfoSync")

    override fun invoke(event: String, param: JSONObject): String {
        // With a null receiver this only reads the last sticky battery intent and registers
        // nothing; a null result falls back to level -1, which reports 0.
        val status = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val level = status?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = status?.getIntExtra(BatteryManager.EXTRA_SCALE, 100) ?: 100
        val plugged = status?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0
        // Level is scaled to a percent, e.g. level 50 of scale 200 gives 25; isCharging is true
        // when any power source is plugged in.
        return getSuccessRes(event).put("level", if (level < 0 || scale <= 0) 0 else level * 100 / scale)
            .put("isCharging", plugged != 0).toString()
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        callback.onSuccess(JSONObject(invoke(event, param)))
    }
}
