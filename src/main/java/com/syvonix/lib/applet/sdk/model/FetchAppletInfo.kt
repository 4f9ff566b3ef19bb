/*
 * Holds one applet record read from JSON by Gson. Each property is bound to the key named in its
 * @SerializedName. Nested objects map to the Fetch model types, and extInfo keeps its subtree as a
 * raw JsonObject. The class has no logic, and its companion only supplies three named integer
 * codes.
 */
package com.syvonix.lib.applet.sdk.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection without running this constructor, so an absent developerStatus
 * arrives as 0, which matches none of the codes below.
 */
data class FetchAppletInfo(
        @SerializedName("appId")
        val appId: String?,
        @SerializedName("codeId")
        val codeId: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("sequence")
        val sequence: Int?,
        @SerializedName("developerId")
        val developerId: String?,
        @SerializedName("developerStatus")
        val developerStatus: Int,
        @SerializedName("created")
        val created: Long?,
        @SerializedName("createdBy")
        val createdBy: String?,
        @SerializedName("customData")
        val customData: FetchCustomData?,
        @SerializedName("version")
        val version: String?,
        @SerializedName("coreDescription")
        val coreDescription: String?,
        @SerializedName("logo")
        val logo: String?,
        @SerializedName("groupId")
        val groupId: String?,
        @SerializedName("groupName")
        val groupName: String?,
        @SerializedName("inGrayRelease")
        val inGrayRelease: Boolean?,
        @SerializedName("isTemp")
        val isTemp: Boolean?,
        @SerializedName("needCrt")
        val needCrt: Boolean?,
        @SerializedName("wechatLoginInfo")
        val wechatLoginInfo: FetchWechatLoginInfo,
        @SerializedName("appTag")
        val appTag: List<String>?,
        @SerializedName("privacySettingType")
        val privacySettingType: Int?,
        @SerializedName("extInfo")
        val extInfo: JsonObject?,
        @SerializedName("projectType")
        val projectType: Int?
) {
    // These are compile-time constants 1 to 3, reachable without an instance as
    // FetchAppletInfo.STATUS_NORMAL and the like.
    companion object {
        const val STATUS_NORMAL = 1
        const val STATUS_BLOCK = 2
        const val STATUS_DELAY = 3
    }
}
