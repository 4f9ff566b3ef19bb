package lib.sdk.applet.core.page.camera.listener

import com.syvonix.lib.applet.media.CameraManager
import com.syvonix.lib.applet.page.camera.CameraLayout

/**
 * The camera layout's camera callback; it has nothing to do on any of them.
 */
open class CameraListenerAdapter(val cameraLayout: CameraLayout) : CameraManager.CameraCallback {

    override fun onOpened(id: Int) {
    }

    override fun onClosed(id: Int) {
    }

    override fun onResumed(id: Int) {
    }
}
