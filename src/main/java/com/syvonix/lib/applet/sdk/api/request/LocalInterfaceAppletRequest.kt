/*
 * Applet request whose extInfo always carries localInterfaceApplet = true, and whose toFinAppInfo
 * copies extInfo and debugInfo onto the FinAppInfo built by the parent.
 */
package com.syvonix.lib.applet.sdk.api.request

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.model.DebugInfo

class LocalInterfaceAppletRequest(apiServer: String, appId: String) :
    RemoteFinAppletRequest(apiServer, appId) {
    var extInfo: Map<String, Any?>? = mapOf("localInterfaceApplet" to true)
        private set
    var debugInfo: DebugInfo? = null

    fun setExtInfo(extInfo: Map<String, Any?>?) = apply {
        // Copies the caller's map so it is left unchanged; null becomes empty, e.g. {a=1} becomes
        // {a=1, localInterfaceApplet=true}.
        val map = extInfo.orEmpty().toMutableMap()
        map["localInterfaceApplet"] = true
        this.extInfo = map
    }

    override fun toFinAppInfo(): FinAppInfo {
        return super.toFinAppInfo().also {
            it.extInfo = extInfo
            it.debugInfo = debugInfo
        }
    }

    fun setDebugInfo(debugInfo: DebugInfo) = apply {
        this.debugInfo = debugInfo
    }
}
