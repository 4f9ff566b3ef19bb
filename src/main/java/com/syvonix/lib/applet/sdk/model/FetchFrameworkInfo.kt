/*
 * Describes a framework download with its checksum; each field has a default, and sequence
 * defaults to -1.
 */
package com.syvonix.lib.applet.sdk.model

data class FetchFrameworkInfo(
    val sdkVer: String = "",
    val sdkPlat: String = "",
    val version: String = "",
    val downUrl: String = "",
    val downMd5: String = "",
    val sequence: Int = -1
)
