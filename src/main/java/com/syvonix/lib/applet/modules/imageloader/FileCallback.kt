package com.syvonix.lib.applet.modules.imageloader

import java.io.File

/**
 * Gets an image as the file it was loaded into.
 */
interface FileCallback {
    fun onLoadSuccess(r: File)
    fun onLoadFailure()
}
