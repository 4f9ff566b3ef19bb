/*
 * One downloadable package: checksum, URL, file name, root and page list, each null when the JSON
 * omits it.
 */
package com.syvonix.lib.applet.sdk.model

import com.google.gson.annotations.SerializedName

/**
 * Only fileUrl is var, so callers can reassign it after parsing.
 */
data class FetchPackage(
        @SerializedName("fileMd5") val fileMd5: String?,
        @SerializedName("fileUrl") var fileUrl: String?,
        @SerializedName("filename") val filename: String?,
        @SerializedName("independent") val independent: Boolean?,
        @SerializedName("name") val name: String?,
        @SerializedName("pages") val pages: List<String>?,
        @SerializedName("root") val root: String?
)
