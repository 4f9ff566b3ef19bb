/*
 * One menu entry mapped by Gson, with separate image and darkImage fields; every field is
 * nullable.
 */
package com.syvonix.lib.applet.sdk.model

import com.google.gson.annotations.SerializedName

data class FetchMenuInfoItem(
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("image") val image: String?,
        @SerializedName("darkImage") val darkImage: String?
)
