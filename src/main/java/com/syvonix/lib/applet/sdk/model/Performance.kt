/*
 * One traced performance event. startTime defaults to the current wall-clock millis, and the
 * mutable fields can be set after construction.
 */
package com.syvonix.lib.applet.sdk.model

data class Performance(
    val entryType: String,
    val name: String,
    val id: String? = null,
    var startTime: Long = System.currentTimeMillis(),
    val packageName: String? = null,
    val packageSize: Long? = null
) {
    var tag: String? = null
    var navigationType: String? = null
    var navigationStart: Long = 0
    var path: String? = null
    var pageId: Int = 0
}
