package com.syvonix.lib.applet.model

/**
 * The page's camera component (insertCamera): its box and its settings; mode "scanCode" scans codes.
 */
data class CameraParams(
    val cameraId: String? = null,
    val webviewId: Int = 0,
    val mode: String? = "normal",
    val resolution: String = "medium",
    val devicePosition: String = "back",
    val flash: String = "auto",
    val frameSize: String = "medium",
    val hide: Boolean = false,
    val position: Position = Position()
) {
    val isScanCodeMode: Boolean
        get() = mode == "scanCode"
}

/**
 * A native component's box on the page, in CSS pixels.
 */
data class Position(
    val left: Float? = null,
    val top: Float? = null,
    val width: Float? = null,
    val height: Float? = null
)
