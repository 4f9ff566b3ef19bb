package com.syvonix.lib.applet.ext.check

import com.eclipsesource.v8.V8Object

/**
 * Throws unless value is a JS object.
 */
fun ensureV8Object(value: Any?) {
    if (value !is V8Object) throw IllegalArgumentException("Not a V8Object: $value")
}
