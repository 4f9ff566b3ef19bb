package client.applet.core.base.net

import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.modules.common.gSon
import shaded.applet.sdk.core.sign.SignUtil as SecretSign

/**
 * Signs a store GET request with the secret and crypt type of the store config it sends.
 */
object SignUtil {

    fun sign(configJson: String, vararg params: String): String {
        val config = gSon.fromJson(configJson, FinStoreConfig::class.java)
        return SecretSign.sign(config.sdkSecret, config.cryptType, *params)
    }
}
