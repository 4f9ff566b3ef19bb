package com.syvonix.lib.applet.media.video

import android.view.Surface

/**
 * A player that renders into the surface its video view hands it.
 */
interface VideoSurfaceHolder {

    fun setSurface(surface: Surface?)

    fun onSurfaceSizeChanged()

    fun releaseSurface()
}
