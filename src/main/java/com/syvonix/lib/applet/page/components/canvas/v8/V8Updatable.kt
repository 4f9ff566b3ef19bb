package com.syvonix.lib.applet.page.components.canvas.v8

import com.eclipsesource.v8.V8Value

/**
 * A native object behind a JS proxy: told of each property the script sets on it.
 */
interface V8Updatable {
    fun onPropertyUpdate(target: V8Value, key: String, value: Any, oldValue: Any?)
}
