package com.syvonix.lib.applet.remote

import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.interfaces.IApi

/** The same Messenger end for the APIs the host registers for applets' web views. */
class ExtensionWebApiService : ExtensionApiService() {
    override fun registeredApis(): Map<String, IApi> = FinAppClient.extensionWebApiManager.getRegisteredApis()
}
