/*
 * Gson fills this source file record from JSON by its SerializedName keys; every property is
 * nullable, so any key missing from the JSON simply reads as null.
 */
package com.syvonix.lib.applet.sdk.model

import com.google.gson.annotations.SerializedName

data class FetchSourceFile(
    @SerializedName("name") val name: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("fileMd5") val fileMd5: String?,
    @SerializedName("basicPackVer") val basicPackVer: String?,
    @SerializedName("packages") val packages: List<FetchPackage>?,
    @SerializedName("packageConfig") val packageConfig: FetchPackageConfig?
)
