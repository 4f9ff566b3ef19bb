/*
 * Kinds of applet, each paired with the lowercase string value that represents it.
 */
package com.syvonix.lib.applet.modules.store

enum class FinAppletType(val value: String) {
    APPLET_TYPE_TRIAL("trial"), APPLET_TYPE_TEMPORARY("temporary"), APPLET_TYPE_REMOTE_DEBUG("remoteDebug"),
    APPLET_TYPE_REVIEW("review"), APPLET_TYPE_RELEASE("release"), APPLET_TYPE_DEVELOPMENT("development")
}
