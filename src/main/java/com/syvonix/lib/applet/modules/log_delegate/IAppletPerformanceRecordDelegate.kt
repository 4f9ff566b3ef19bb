package com.syvonix.lib.applet.modules.log_delegate

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.sdk.model.Performance

/** The host's receiver of an applet's performance records; the config names its class. */
interface IAppletPerformanceRecordDelegate {
    fun appletReceivePerformanceRecords(appInfo: FinAppInfo, performance: Performance)
}
