/*
 * Logs the path and content Uri that a finished media scan reports, and does nothing else.
 */
package app.video.ui

import android.media.MediaScannerConnection
import android.net.Uri
import com.syvonix.lib.applet.modules.log.FLog

internal object CaptureScanListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, scanUri: Uri?) {
        FLog.d("VideoPlayer", "capture scanFile(path=$path, scanUri=$scanUri)")
    }
}
