package com.dalsalor.yiyuan.manager

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.splash.ADData
import com.growingio.android.sdk.collection.GrowingIO
import org.json.JSONObject

/**
 * Sends the app's own events to GrowingIO.
 */
class GrowingManager {

    /** A splash step: 1 init done, 2 ad opened, 3 ad shown or none, 4 skipped. */
    class SplashEvent(val type: Int, val adData: ADData?)

    companion object {
        fun track(event: SplashEvent) {
            val properties = JSONObject()
                .put("splash_step", event.type)
                .put("startpage_ID", event.adData?.id ?: 0)
                .put("startpage_name", event.adData?.title ?: "")
            GrowingIO.getInstance().track("startpage_step", properties)
        }

        @JvmStatic
        fun onDeviceInit(success: Boolean) {
            GrowingIO.getInstance().setVisitor(JSONObject().put("device_init", success).put("guest_ID", BTApp.uuid ?: ""))
        }
    }
}
