/*
 * Builds a Performance from the page's params and ends it in the data source's performance
 * manager. It then reports success to the callback when one is given.
 */
package sdk.engine.applet.core.api.performance

import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.AppDataSource
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.sdk.model.Performance
import org.json.JSONObject

/**
 * A performance entry the page measured ("addPerformance"), kept with the launch's own entries.
 */
class PerformanceApi(private val activity: FinAppHomeActivity, private val dataSource: AppDataSource) {

    fun invoke(event: String, params: JSONObject, callback: ICallback?) {
        // An empty id becomes null, and a missing startTime falls back to the current time in
        // milliseconds.
        val performance = Performance(
            params.optString("entryType"), params.optString("name"), params.optString("id").ifEmpty { null },
            params.optLong("startTime", System.currentTimeMillis())
        )
        performance.path = params.optString("path").ifEmpty { null }
        dataSource.performanceManager.traceEventEnd(performance)
        callback?.onSuccess(apiOk(event))
    }
}
