package com.syvonix.lib.applet.client

import com.syvonix.lib.applet.interfaces.IApi
import java.util.concurrent.ConcurrentHashMap

/**
 * The host's own APIs for applets, by name. In the main process they are served to applets through
 * ExtensionApiService; an applet running in the host's process registers them directly.
 */
class ExtensionApiManager {

    private val apis = ConcurrentHashMap<String, IApi>()

    fun registerApi(api: IApi) {
        api.apis().filter { it.isNotEmpty() }.forEach { apis[it] = api }
    }

    fun registerApis(list: List<IApi>) = list.forEach { registerApi(it) }

    fun unregisterApi(api: IApi) {
        apis.values.removeAll { it === api }
    }

    fun getRegisteredApis(): Map<String, IApi> = apis
}
