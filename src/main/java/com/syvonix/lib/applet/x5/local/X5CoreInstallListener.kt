/*
 * X5CoreInstaller calls this once a local X5 core has been installed.
 */
package com.syvonix.lib.applet.x5.local

interface X5CoreInstallListener {
    fun onSuccess()
}
