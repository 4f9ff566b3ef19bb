/*
 * Reads WebView settings and sorts applets by how they were started. Inside the applet process the
 * config comes from FinAppEnv, which throws if no config was loaded. Elsewhere it comes from
 * FinAppClient, and a missing config gives an empty user agent or a mixed content mode of -1. The
 * applet checks compare the store name, appPath and one extInfo flag.
 */
package app.context

import android.content.Context
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.ipc.FinAppProcess

fun getWebViewUserAgent(context: Context): String {
    // Inside the applet process the config comes from the launching intent
    return if (FinAppProcess.CREATOR.isFinAppProcess(context)) {
        FinAppEnv.requireConfig().customWebViewUserAgent ?: ""
    } else {
        FinAppClient.getFinAppConfig()?.customWebViewUserAgent ?: ""
    }
}

fun getWebViewMixedContentMode2(context: Context): Int {
    return if (FinAppProcess.CREATOR.isFinAppProcess(context)) {
        FinAppEnv.requireConfig().webViewMixedContentMode
    } else {
        FinAppClient.getFinAppConfig()?.webViewMixedContentMode ?: -1
    }
}

fun FinAppInfo.isLocalAssetsApplet(): Boolean {
    // Both must hold: appPath is null or blank, and the store is the local assets store.
    return appPath.isNullOrBlank() &&
            finStoreConfig.storeName == FinStoreConfig.LOCAL_ASSETS_FIN_STORE_NAME_MD5
}

fun FinAppInfo.isLocalApplet(): Boolean {
    return finStoreConfig.storeName == FinStoreConfig.LOCAL_FIN_STORE_NAME_MD5
}

fun FinAppInfo.isLocalInterfaceApplet(): Boolean {
    // Only a Boolean true matches, so a missing extInfo, a missing key or any other value gives
    // false.
    return extInfo?.get("localInterfaceApplet") == true
}

/**
 * Started from a package the host already has, not fetched from a store.
 */
fun FinAppInfo.isOfflineApplet(): Boolean = !appPath.isNullOrBlank() && !isLocalApplet() && !isLocalAssetsApplet()
