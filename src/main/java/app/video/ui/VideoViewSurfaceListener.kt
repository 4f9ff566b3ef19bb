/*
 * Tracks the TextureView surface for a VideoControlView. Each new SurfaceTexture is wrapped in a
 * Surface, stored on the view and passed to the pending onSurfaceAvailable callback. The callback
 * is cleared after one use and also when the surface is destroyed, so it runs at most once.
 */
package app.video.ui

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.syvonix.lib.applet.media.video.VideoControlView

internal class VideoViewSurfaceListener(private val videoView: VideoControlView) :
    TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        videoView.surface = Surface(surface)
        videoView.onSurfaceAvailable?.invoke(videoView.surface!!)
        videoView.onSurfaceAvailable = null
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        videoView.onSurfaceAvailable = null
        // Returning false tells the TextureView not to release the SurfaceTexture itself.
        return false
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
