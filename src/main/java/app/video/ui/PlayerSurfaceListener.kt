/*
 * Passes TextureView surface events on to a VideoSurfaceHolder. Each new SurfaceTexture is wrapped
 * in a Surface and handed over, size changes are forwarded, and destruction releases the holder's
 * surface.
 */
package app.video.ui

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.syvonix.lib.applet.media.video.VideoSurfaceHolder
import com.syvonix.lib.applet.modules.log.FLog

internal class PlayerSurfaceListener(private val player: VideoSurfaceHolder) :
    TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture?, width: Int, height: Int) {
        FLog.d("VideoView", "onSurfaceTextureAvailable")
        player.setSurface(Surface(surface))
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture?, width: Int, height: Int) {
        FLog.d("VideoView", "onSurfaceTextureSizeChanged")
        player.onSurfaceSizeChanged()
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?): Boolean {
        FLog.d("VideoView", "onSurfaceTextureDestroyed")
        player.releaseSurface()
        // Returning true tells the TextureView that it may release the SurfaceTexture itself after
        // this callback.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) {
    }
}
