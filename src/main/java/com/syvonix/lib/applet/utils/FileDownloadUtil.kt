/*
 * Extracts an applet zip archive with zip4j on the calling thread and reports start, success or
 * failure through a RequestCallback.
 */
package com.syvonix.lib.applet.utils

import net.lingala.zip4j.ZipFile

interface RequestCallback {
    fun onStarted()
    fun onSuccess()
    fun onFailure(error: String?)
}

object FileDownloadUtil {

    /**
     * Unpacks a downloaded applet archive, protected by the given password, into the directory.
     */
    fun unzipApplet(zipPath: String, destDir: String, password: String?, callback: RequestCallback) {
        callback.onStarted()
        try {
            // A null or empty password opens the archive without one.
            val zip = if (password.isNullOrEmpty()) ZipFile(zipPath) else ZipFile(zipPath, password.toCharArray())
            zip.extractAll(destDir)
            callback.onSuccess()
        } catch (e: Exception) {
            // Every exception ends here, and its message may be null.
            callback.onFailure(e.message)
        }
    }
}
