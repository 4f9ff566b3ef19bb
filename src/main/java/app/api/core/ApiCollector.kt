/*
 * Collapses a name-to-API map into a list of its non-null APIs, keeping each one once, in
 * first-seen order, even when it is registered under several names.
 */
package app.api.core

import com.syvonix.lib.applet.interfaces.IApi

object ApiCollector {

    fun distinctApis(apiMap: Map<String, IApi?>): List<IApi> {
        val list = ArrayList<IApi>()
        apiMap.forEach {
            val api = it.value
            if (api != null && !list.contains(api)) {
                list.add(api)
            }
        }

        return list
    }
}
