package com.dalsalor.yiyuan.manager

import app.analytics.EventReporter
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.splash.ADData

/**
 * Hands the app's own analytics moments (splash steps, device init) to EventReporter.
 */
class GrowingManager {

    /** A splash step: 1 init done, 2 ad opened, 3 ad shown (no ad: null), 4 skipped. */
    class SplashEvent(val type: Int, val adData: ADData?)

    companion object {
        fun track(event: SplashEvent) {
            val ad = event.adData
            when (event.type) {
                1 -> EventReporter.reportPeopleVariables()
                2 -> EventReporter.reportSplashJumpInteractionClick(ad)
                3 -> EventReporter.startPageStatus(ad?.title ?: "", ad?.id ?: 0, ad?.linkType ?: 0, if (ad == null) 2 else 1)
                4 -> EventReporter.reportSplashSkipClick(ad)
            }
        }

        @JvmStatic
        fun onDeviceInit(isNewDevice: Boolean) {
            EventReporter.setVisitorInfo(isNewDevice, UUIDManager.getInstance().getUuid(), "", BTApp.getInstances()?.isStartBySdk == true)
        }
    }
}
