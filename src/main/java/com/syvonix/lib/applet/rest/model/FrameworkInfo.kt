/*
 * Describes a framework package: version, download URL, MD5, sdkVer, and sequence defaulting to
 * -1.
 */
package com.syvonix.lib.applet.rest.model

class FrameworkInfo(
    val version: String? = null,
    val downUrl: String? = null,
    val downMd5: String? = null,
    val sdkVer: String? = null,
    val sequence: Int = -1
)
