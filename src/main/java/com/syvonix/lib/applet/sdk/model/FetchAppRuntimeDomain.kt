/*
 * Gson model of an applet's runtime domains: service domains plus business, whitelist and
 * blacklist entries, each nullable.
 */
package com.syvonix.lib.applet.sdk.model

import com.google.gson.annotations.SerializedName

data class FetchAppRuntimeDomain(
  @SerializedName("service") val service: FetchServiceDomain?,
  @SerializedName("business") val business: FetchDomain?,
  @SerializedName("whitelist") val whitelist: FetchDomain?,
  @SerializedName("blacklist") val blacklist: FetchDomain?
)
