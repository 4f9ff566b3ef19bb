/*
 * Gson fills this login info from JSON by its SerializedName keys; the types are non-null, yet
 * Gson sets fields reflectively, so a missing key can still leave null.
 */
package com.syvonix.lib.applet.sdk.model

import com.google.gson.annotations.SerializedName

data class FetchWechatLoginInfo(
    @SerializedName("wechatOriginId") val wechatOriginId: String,
    @SerializedName("profileUrl") val profileUrl: String,
    @SerializedName("phoneUrl") val phoneUrl: String,
    @SerializedName("paymentUrl") val paymentUrl: String,
    @SerializedName("extUrls") val extUrls: List<WeChatLoginInfoExtUrls>
) {
    /**
     * One element of extUrls, pairing a fieldName with a pageUrl.
     */
    data class WeChatLoginInfoExtUrls(
        @SerializedName("fieldName") val fieldName: String,
        @SerializedName("pageUrl") val pageUrl: String
    )
}
