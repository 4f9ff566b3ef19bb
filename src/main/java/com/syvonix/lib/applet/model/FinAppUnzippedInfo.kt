/*
 * Holds an applet's id, type, version and MD5, and whether subpackage loading is used.
 */
package com.syvonix.lib.applet.model

data class FinAppUnzippedInfo(
    val appId: String,
    val appType: String,
    val appVersion: String,
    val appMd5: String,
    val isSubpackagesLoad: Boolean
)
