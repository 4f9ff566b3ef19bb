package com.syvonix.lib.applet.media.video.livepusher

import com.syvonix.lib.applet.lifecycle.LifecycleObserver

/**
 * The applet activity's lifecycle as the live pusher container follows it.
 */
open class LifecycleListener : LifecycleObserver
