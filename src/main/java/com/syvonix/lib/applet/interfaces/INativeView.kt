package com.syvonix.lib.applet.interfaces

/**
 * A native view a host plug-in shows in a page (live player, live pusher).
 */
interface INativeView {

    interface ICallback {
        fun onSuccess(data: Map<String, Any>)

        fun onFail(data: Map<String, Any>)
    }
}
