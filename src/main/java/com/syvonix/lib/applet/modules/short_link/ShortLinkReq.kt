/*
 * Request body for a short link, signed over lUrl, timestamp and uuid with the store's secret and
 * crypt type.
 */
package com.syvonix.lib.applet.modules.short_link

import com.syvonix.lib.applet.rest.model.BaseReq
import shaded.applet.sdk.core.sign.SignUtil

data class ShortLinkReq(
    val lUrl: String
): BaseReq() {
    override fun generateSign(sdkSecret: String, encryptionType: String) {
        sign = SignUtil.sign(sdkSecret, encryptionType, "lUrl=$lUrl", "timestamp=$timestamp", "uuid=$uuid")
    }
}
