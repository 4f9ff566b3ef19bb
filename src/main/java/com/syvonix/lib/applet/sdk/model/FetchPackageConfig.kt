/*
 * Loading settings read by Gson: a lazy-loading flag and an entry page path, both nullable.
 */
package com.syvonix.lib.applet.sdk.model

import com.google.gson.annotations.SerializedName

data class FetchPackageConfig(
        @SerializedName("isLazyLoading") val isLazyLoading: Boolean?,
        @SerializedName("entryPagePath") val entryPagePath: String?
)
