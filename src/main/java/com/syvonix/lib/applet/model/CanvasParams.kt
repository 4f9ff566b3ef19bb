package com.syvonix.lib.applet.model

/**
 * A canvas component the page inserts, moves or removes: its id, "2d" or "webgl", and its box.
 */
data class CanvasParams(
    val canvasId: String,
    val type: String? = null,
    val position: Position = Position()
)
