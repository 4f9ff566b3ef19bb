/*
 * Loads an optional performance-record delegate by class name and forwards records to it;
 * reportPerformance returns false until loadDelegate has set one.
 */
package app.performance

import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.log_delegate.IAppletPerformanceRecordDelegate
import com.syvonix.lib.applet.sdk.model.Performance

object PerformanceReporter {
    var delegate: IAppletPerformanceRecordDelegate? = null
    fun loadDelegate(config: FinAppConfig) {
        // Lookup failures leave delegate unchanged, while a class of another type sets it to null.
        try { val name = config.performanceRecordDelegate; if (!name.isNullOrEmpty()) delegate = Class.forName(name).newInstance() as? IAppletPerformanceRecordDelegate } catch (e: Exception) { e.printStackTrace() }
    }
    fun reportPerformance(appInfo: FinAppInfo, performance: Performance): Boolean { val d = delegate ?: return false; d.appletReceivePerformanceRecords(appInfo, performance); return true }
}
