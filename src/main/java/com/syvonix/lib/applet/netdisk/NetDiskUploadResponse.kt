/*
 * Pairs an originId with a path as one immutable value with generated equality.
 */
package com.syvonix.lib.applet.netdisk

data class NetDiskUploadResponse(val originId: String, val path: String)
