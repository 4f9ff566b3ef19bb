/*
 * Groups domain string lists into download, request, socket and upload, each null when the JSON
 * omits it.
 */
package com.syvonix.lib.applet.sdk.model

import com.google.gson.annotations.SerializedName

data class FetchServiceDomain(
    @SerializedName("download") val download: List<String>?,
    @SerializedName("request") val request: List<String>?,
    @SerializedName("socket") val socket: List<String>?,
    @SerializedName("upload") val upload: List<String>?
)
