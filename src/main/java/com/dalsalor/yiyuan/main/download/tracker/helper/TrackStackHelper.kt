package com.dalsalor.yiyuan.main.download.tracker.helper

/**
 * The screen template of the splash ad shown at this start, for later reports.
 */
object TrackStackHelper {
    var screenTemplate: String? = null
}
