/*
 * Native view callback whose success and failure handlers both ignore their data.
 */
package app.live.manager

import com.syvonix.lib.applet.interfaces.INativeView

class EmptyCallback : INativeView.ICallback {
    override fun onSuccess(data: Map<String, Any>) {

    }

    override fun onFail(data: Map<String, Any>) {

    }
}
