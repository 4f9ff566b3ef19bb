/*
 * Describes how an applet is opened, either by app id on an API server or from a QR code, and
 * turns each request into a FinAppInfo for the client. Both kinds share the start params set
 * through setStartParams. buildStartParams takes "path" out as the page and joins every other
 * entry except "apiServer" into a query string. Without start params it gives null.
 */
package com.syvonix.lib.applet.sdk.api.request

import android.net.Uri
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppInfo

abstract class IFinAppletRequest {

    protected var startParams: Map<String, String>? = null

    fun setStartParams(params: Map<String, String>?) = apply { startParams = params }

    abstract fun toFinAppInfo(): FinAppInfo

    protected fun buildStartParams(): FinAppInfo.StartParams? {
        val params = startParams ?: return null
        // Example: {path=pages/a, id=1, apiServer=x} gives path pages/a and query id=1. Values are
        // joined without URL encoding, and an empty map gives a null path and a null query.
        val query = params.filterKeys { it != "path" && it != "apiServer" }
            .map { "${it.key}=${it.value}" }.joinToString("&")
        return FinAppInfo.StartParams(params["path"], query.ifEmpty { null }, null, null)
    }

    companion object {
        @JvmStatic
        fun fromAppId(appId: String): RemoteFinAppletRequest =
            RemoteFinAppletRequest(FinAppClient.finStoreConfig.apiServer, appId)

        @JvmStatic
        fun fromAppId(apiServer: String, appId: String): RemoteFinAppletRequest =
            RemoteFinAppletRequest(apiServer, appId)

        @JvmStatic
        fun fromQrCode(qrCode: String): QrCodeAppletRequest = QrCodeAppletRequest(qrCode)
    }
}

open class RemoteFinAppletRequest(val apiServer: String, val appId: String) : IFinAppletRequest() {

    var appType: String = "release"

    override fun toFinAppInfo(): FinAppInfo = FinAppInfo().also {
        it.appId = appId
        it.appType = appType
        it.finStoreConfig = FinAppClient.storeConfigFor(apiServer)
        it.startParams = buildStartParams()
    }
}

class QrCodeAppletRequest(val qrCode: String) : IFinAppletRequest() {

    override fun toFinAppInfo(): FinAppInfo {
        val uri = Uri.parse(qrCode)
        return FinAppInfo().also {
            // The code id comes from the codeId query parameter, falling back to the URI's last
            // path segment. A missing sign gives an empty cryptInfo.
            it.codeId = uri.getQueryParameter("codeId") ?: uri.lastPathSegment
            it.cryptInfo = uri.getQueryParameter("sign").orEmpty()
            it.appType = uri.getQueryParameter("type") ?: "release"
            it.finStoreConfig = FinAppClient.finStoreConfig
            it.startParams = buildStartParams()
        }
    }
}
