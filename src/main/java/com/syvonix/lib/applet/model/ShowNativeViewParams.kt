package com.syvonix.lib.applet.model

/**
 * A native view the page places (a live player or pusher): its id, whether it is drawn in the
 * page's own layer, and the page's data for it.
 */
class ShowNativeViewParams(val nativeViewId: String = "", var sameLayer: Boolean = false, val data: String? = null)
