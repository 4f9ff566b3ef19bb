/*
 * Keeps one LivePlayerClient per nativeViewId, so repeated requests for the same native view
 * return the existing client without re-running its setup.
 */
package com.syvonix.lib.applet.page.embedded2

import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.page.PageCore
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

class LivePlayerClientsManager {

    private val clientsMap by lazy {
        HashMap<String, LivePlayerClient>()
    }

    fun getOrCreateClient(
        pageCore: PageCore,
        params: Map<String, String>,
        widget: IEmbeddedWidget
    ): LivePlayerClient? {
        val viewParams =
            try {
                // A null parse result or any exception returns null, and nothing is created or
                // cached.
                gSon.fromJson(params["data"], ShowNativeViewParams::class.java) ?: return null
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        // Entries are only added in this class, so a cached client is reused for every later
        // request with that id.
        return clientsMap[viewParams.nativeViewId] ?:
        LivePlayerClient(pageCore, params, widget).apply {
            clientsMap[viewParams.nativeViewId] = this
        }
    }
}
