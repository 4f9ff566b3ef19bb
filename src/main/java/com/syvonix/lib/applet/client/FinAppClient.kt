/*
 * Holds process-wide SDK state: the config, the application, the store settings and two API
 * registries. init must run before any code that reads finAppConfig, such as
 * AppletApiManager.startApplet.
 */
package com.syvonix.lib.applet.client

import android.app.Application
import android.content.Context
import com.syvonix.finochat.sdkcore.client.FinoChatSDKCoreClient
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.ipc.FinAppProcess
import android.util.Log
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.hook.AdaptiveManager
import client.applet.core.base.net.ServiceLocator

object FinAppClient {

    private var config: FinAppConfig? = null

    var application: Application? = null
        private set

    var finStoreConfig: FinStoreConfig = FinStoreConfig()
        private set

    val appletApiManager: AppletApiManager = AppletApiManager()

    val extensionApiManager = ExtensionApiManager()

    val extensionWebApiManager = ExtensionApiManager()

    @get:JvmName("finAppConfig")
    val finAppConfig: FinAppConfig?
        get() = config

    fun getFinAppConfig(): FinAppConfig? = config

    fun init(application: Application, finAppConfig: FinAppConfig, callback: FinCallback<Any?>?) {
        // Registers with AdaptiveManager only when the application differs from the one held, so
        // repeating init with the same application does not register it twice.
        if (this.application !== application) AdaptiveManager.register(application)
        this.application = application
        config = finAppConfig
        // config is set just above because storeConfigFor reads it; the applet.server system
        // property, when set, takes the place of the config's apiUrl.
        finStoreConfig = storeConfigFor(System.getProperty("applet.server") ?: finAppConfig.apiUrl.orEmpty())
        ServiceLocator.defaultScope = finStoreConfig.apiServer
        FLog.init(application, null, finAppConfig)
        callback?.onSuccess(null)
    }

    fun storeConfigFor(apiServer: String): FinStoreConfig {
        val config = config ?: FinAppConfig()
        return FinStoreConfig(
            sdkKey = config.sdkKey.orEmpty(),
            sdkSecret = config.sdkSecret.orEmpty(),
            apiServer = apiServer.removeSuffix("/"),
            apiPrefix = config.apiPrefix.orEmpty(),
            cryptType = config.encryptionType ?: "MD5",
            storeName = md5(apiServer.removeSuffix("/"))
        )
    }

    /**
     * Lowercase hex with two digits per digest byte, so the result is always 32 characters for
     * MD5.
     */
    private fun md5(text: String): String =
        java.security.MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private var x5InitFinished = false

    fun setX5InitFinished(finished: Boolean) {
        x5InitFinished = finished
    }

    /**
     * The context is not read; only the flag set through setX5InitFinished decides the answer.
     */
    fun isX5InitFinished(context: Context?): Boolean = x5InitFinished

    fun isFinAppProcess(context: Context): Boolean = FinAppProcess.isFinAppProcess(context)

    /**
     * Asks the licence service of the chat SDK core whether the key holds the feature; when the
     * service can't be loaded the answer is no.
     */
    fun checkLicense(sdkKey: String?, feature: Int): Boolean {
        if (sdkKey.isNullOrEmpty()) return false
        return try {
            FinoChatSDKCoreClient.getInstance().finoLicenseService().hasFeature(sdkKey, feature)
        } catch (e: Throwable) {
            Log.w("FinAppClient", "licence service unavailable: ${e.message}")
            false
        }
    }
}
