package com.syvonix.lib.applet.model

/**
 * The page's settings for a live pusher that the pusher container reads itself.
 */
class LivePusherParams(val hide: Boolean? = null, val autopush: Boolean? = null)

/**
 * A task the page runs on one of its native views, with its data.
 */
class InvokeNativeViewTaskParams(val nativeViewId: String = "", val eventName: String = "", val data: Map<String, Any>? = null)

/**
 * An event a native view sends to its page.
 */
class NativeViewEvent(val eventName: String, val nativeViewId: String, val detail: Map<String, Any>)
