package sdk.framework.api.core.manager

import com.syvonix.lib.applet.interfaces.IBridge
import com.syvonix.lib.applet.model.Event

/**
 * Runs the native APIs the applet's service calls by name.
 */
interface ApisManager {
    fun invokeApi(event: Event, bridge: IBridge)
    fun invokeApiSync(event: Event): String?
}
