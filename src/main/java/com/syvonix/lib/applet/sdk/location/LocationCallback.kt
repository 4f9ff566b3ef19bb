/*
 * Receives a location request's start, its failure message, or each location result.
 */
package com.syvonix.lib.applet.sdk.location

import com.syvonix.lib.applet.sdk.location.model.Location

interface LocationCallback {
    fun onStartLocation()

    fun onFailure(msg: String?)

    fun onLocationResult(location: Location)
}
