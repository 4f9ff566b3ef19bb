package com.syvonix.lib.applet.sdk.location

/** A location source; the host's location plug-in provides it. */
interface ILocationClient {
    val allowBackground: Boolean
    val isStarted: Boolean

    fun startLocation()

    fun pause()

    /** True when it started again. */
    fun resume(): Boolean

    fun destroy()
}
