/*
 * Wraps the menu items read from the JSON key list, which may be null.
 */
package com.syvonix.lib.applet.sdk.model

import com.google.gson.annotations.SerializedName

data class FetchMenuInfo(
        @SerializedName("list") val list: List<FetchMenuInfoItem>?
)
