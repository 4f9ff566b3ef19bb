package com.syvonix.lib.applet.page

import android.webkit.ValueCallback
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.rest.model.Package
import org.json.JSONObject
import java.io.File
import android.util.Base64

/**
 * What a page sends to the service: its events, the code packages it needs, and image files the
 * page asks to have as base64.
 */
class PageEventHandler(
    private val appConfig: AppConfig,
    private val pageCore: PageCore,
    private val listener: OnEventListener
) {

    fun publish(event: String?, params: String?, viewId: Int) {
        listener.notifyServiceSubscribeHandler(event, params, viewId)
    }

    fun notifyServiceLoadPackageJs(packages: List<Package>, callback: ValueCallback<String>) {
        listener.notifyServiceLoadPackageJs(packages, callback)
    }

    /**
     * {"path": local file, "callbackId"}: the page gets the file's bytes back as a data URL.
     */
    fun handleImageBase64(event: String?, params: String?) {
        val json = JSONObject(params ?: "{}")
        val file = File(appConfig.getLocalFileAbsolutePath(pageCore.context, json.optString("path")))
        val data = if (file.isFile) "data:image/" + file.extension + ";base64," +
            Base64.encodeToString(file.readBytes(), Base64.NO_WRAP) else ""
        pageCore.subscribeHandler(event, JSONObject().put("callbackId", json.opt("callbackId")).put("data", data).toString())
    }
}
