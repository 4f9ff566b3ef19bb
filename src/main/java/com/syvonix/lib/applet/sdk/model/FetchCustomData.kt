/*
 * Models the customData object of an applet record. Gson turns the sourceFile and apiInfo arrays
 * into typed lists and leaves extConfig as an untyped JsonObject.
 */
package com.syvonix.lib.applet.sdk.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so an absent key yields null, not an empty list.
 */
data class FetchCustomData(
        @SerializedName("detailDescription")
        val detailDescription: String?,
        @SerializedName("sourceFile")
        val sourceFile: List<FetchSourceFile>?,
        @SerializedName("versionDescription")
        val versionDescription: String?,
        @SerializedName("appRuntimeDomain")
        val appRuntimeDomain: FetchAppRuntimeDomain?,
        @SerializedName("menuInfo")
        val menuInfo: FetchMenuInfo?,
        @SerializedName("apiInfo")
        val apiInfo: List<FetchApi>?,
        @SerializedName("extConfig")
        val extConfig: JsonObject?
)
