/*
 * Exposes device, app and window information plus two system-settings shortcuts to the applet
 * layer under the event names that apis() lists. Calls arrive through one of two invoke overloads:
 * the callback form reports through ICallback, and the synchronous form returns a JSON string or
 * null. Most lookups are passed to one shared SystemInfoHandler. The synchronous wrappers add an
 * errMsg of the form "<event>:ok" to its result before serializing it. A null handler result
 * becomes a null return on the synchronous path and a failure callback on the callback path.
 */
package com.syvonix.lib.applet.api.sysapi

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.api.cancelAsFail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity

import app.api.sensor.SystemInfoHandler

import org.json.JSONObject

class SystemInfoApi(activity: FinAppHomeActivity) : SyncApi(activity) {

    /**
     * Built on first use and then reused by every method below, so the handler does not exist
     * until some API call needs it.
     */
    val systemInfoHandler: SystemInfoHandler by lazy { SystemInfoHandler(activity) }

    override fun apis(): Array<String> {
        return arrayOf(
            "getSystemInfo", "getSystemInfoSync", "getSystemSetting", "getDeviceInfo", "getAppBaseInfo",
            "getRendererUserAgent", "getWindowInfo", "openAppAuthorizeSetting", "openSystemBluetoothSetting",
            "getAppAuthorizeSetting"
        )
    }

    /**
     * JSONObject.put returns the same object, so errMsg is added to the handler's result and the
     * whole object is serialized. A null result short-circuits to null, and any Exception is
     * logged and also yields null.
     */
    fun getSystemInfoSync(): String? {
        return try {
            systemInfoHandler.getSystemInfo()?.put("errMsg", "getSystemInfoSync:ok")?.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Follows the same pattern but catches Throwable, so Errors as well as Exceptions end as a
     * null return.
     */
    fun getAppBaseInfo(): String? {
        return try {
            systemInfoHandler.getAppBaseInfo()?.put("errMsg", "getAppBaseInfo:ok")?.toString()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    fun getRendererUserAgent(): String? {
        return try {
            systemInfoHandler.getRendererUserAgent()?.put("errMsg", "getRendererUserAgent:ok")?.toString()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The handler's object is passed on as it is, with no errMsg field, and a null result calls
     * onFail instead. Exceptions from the handler are not caught here.
     */
    fun getRendererUserAgentAsync(callback: ICallback) {
        val json = systemInfoHandler.getRendererUserAgent()
        json?.let {
            callback.onSuccess(json)
        }
        json ?: callback.onFail()

    }

    fun getSystemSetting(): String? {
        return try {
            systemInfoHandler.getSystemSetting()?.put("errMsg", "getSystemSetting:ok")?.toString()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    fun getAppAuthorizeSetting(): String? {
        return try {
            systemInfoHandler.getAppAuthorizeSetting()?.put("errMsg", "getAppAuthorizeSetting:ok")?.toString()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    fun getDeviceInfo(): String? {
        return try {
            systemInfoHandler.getDeviceInfo()?.put("errMsg", "getDeviceInfo:ok")?.toString()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    fun getWindowInfo(): String? {
        return try {
            systemInfoHandler.getWindowInfo()?.put("errMsg", "getWindowInfo:ok")?.toString()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * No errMsg is added and nothing is caught. A null result goes through cancelAsFail, and the
     * early return stops onSuccess from also firing.
     */
    fun getSystemInfo(cb: ICallback) {

        val jsonObject = systemInfoHandler.getSystemInfo()
        if (jsonObject == null) {
            cb.cancelAsFail()
            return
        }
        cb.onSuccess(jsonObject)
    }


    fun openAppAuthorizeSetting(callback: ICallback) {
        try {
            val intent = Intent()
            // 将用于开启后直接打开当前应用的设置页面；
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package-scheme URI carries the host app's own package name, which points the
            // details screen at that app.
            var uri = Uri.fromParts("package", context.packageName, null)
            intent.data = uri
            callback.startActivity(intent)
        } catch (e: Exception) {
            callback.onFail()
            // Returning here stops onSuccess from being sent after onFail when building or
            // launching the intent throws.
            return
        }
        // Success only means the launch was requested. It says nothing about what the user changes
        // on the settings screen.
        callback.onSuccess(null)
    }


    fun openSystemBluetoothSetting(callback: ICallback) {
        // There is no try/catch here, so a launch failure reaches the caller instead of onFail,
        // and success is reported right after the request.
        callback.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
        callback.onSuccess(null)
    }


    /**
     * An event that matches no branch gets no callback at all. getRendererUserAgent goes to the
     * callback variant here and to the string variant in the other overload.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "getSystemInfo" -> getSystemInfo(callback)
            "getRendererUserAgent" -> getRendererUserAgentAsync(callback)
            "openAppAuthorizeSetting" -> openAppAuthorizeSetting(callback)
            "openSystemBluetoothSetting" -> openSystemBluetoothSetting(callback)
        }
    }

    override fun invoke(event: String, param: JSONObject): String? {
        // Unknown events, including the callback-only ones, return null.
        return when (event) {
            "getSystemInfoSync" -> getSystemInfoSync()
            "getAppBaseInfo" -> getAppBaseInfo()
            "getRendererUserAgent" -> getRendererUserAgent()
            "getSystemSetting" -> getSystemSetting()
            "getAppAuthorizeSetting" -> getAppAuthorizeSetting()
            "getDeviceInfo" -> getDeviceInfo()
            "getWindowInfo" -> getWindowInfo()
            else -> null
        }
    }

}
