/*
 * Lets FinCallback subclasses skip progress reports, because onProgress does nothing.
 */
package com.syvonix.lib.applet.modules.callback

import com.syvonix.lib.applet.interfaces.FinCallback

abstract class FinSimpleCallback<T> : FinCallback<T> {
    override fun onProgress(status: Int, info: String?) {}
}
