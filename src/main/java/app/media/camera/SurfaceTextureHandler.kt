/*
 * Keeps the preview's recorded surface size in step with the TextureView surface. It also runs the
 * open action that was deferred until a surface exists.
 */
package app.media.camera

import android.graphics.SurfaceTexture
import android.view.TextureView
import com.syvonix.lib.applet.media.camera.CameraPreview

class SurfaceTextureHandler(private val player: CameraPreview) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        player.surfaceSize.set(width, height)
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        player.surfaceSize.set(width, height)
        // The action runs at most once and is then cleared, so a later recreated surface does not
        // repeat it.
        player.pendingOpenAction?.run()
        player.pendingOpenAction = null
    }
}
