/*
 * Wraps a JSON array of domain strings, which stays null if the array is missing.
 */
package com.syvonix.lib.applet.sdk.model

import com.google.gson.annotations.SerializedName

data class FetchDomain(
        @SerializedName("domains")
        val domains: List<String>?
)
