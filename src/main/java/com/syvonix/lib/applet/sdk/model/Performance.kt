package com.syvonix.lib.applet.sdk.model

data class Performance(
    val entryType: String,
    val name: String,
    val id: String? = null,
    val startTime: Long,
    val packageName: String? = null,
    val packageSize: Long? = null
)
