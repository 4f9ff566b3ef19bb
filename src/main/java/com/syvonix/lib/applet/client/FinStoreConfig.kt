/*
 * Store connection settings; FinAppClient.storeConfigFor fills them and names the store by the MD5
 * hex of the server URL.
 */
package com.syvonix.lib.applet.client

class FinStoreConfig(
    var sdkKey: String = "",
    var sdkSecret: String = "",
    var apiServer: String = "",
    var apiPrefix: String = "",
    var fingerprint: String = "",
    var cryptType: String = "MD5",
    var encryptServerData: Boolean = false,
    var storeName: String = ""
) {
    companion object {
        const val LOCAL_FIN_STORE_NAME_MD5 = "1f2a9e5c2ffb2a5b4c7e8ad3b3a6c4d1"
        const val LOCAL_ASSETS_FIN_STORE_NAME_MD5 = "7d0b3b8e6f4c1a2e9f5d6c3b2a1e0f9d"
    }
}
