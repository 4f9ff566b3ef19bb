/*
 * Holds one position fix and writes it as a JSON object, with accuracy and speed widened to
 * double.
 */
package com.syvonix.lib.applet.sdk.location.model

import org.json.JSONObject

class Location(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double = 0.0,
    val accuracy: Float = 0f,
    val speed: Float = 0f
) {
    fun toJson(): JSONObject = JSONObject()
        .put("latitude", latitude).put("longitude", longitude).put("altitude", altitude)
        .put("accuracy", accuracy.toDouble()).put("speed", speed.toDouble())
}
