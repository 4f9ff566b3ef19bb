package com.syvonix.lib.applet.model

/**
 * A native view the page places (a live player or pusher): its id, whether it is drawn in the
 * page's own layer, the page's data and settings for it, and its box.
 */
class ShowNativeViewParams(
    val nativeViewId: String = "",
    var sameLayer: Boolean = false,
    val data: String? = null,
    val params: Any? = null,
    val style: Position? = null
)
