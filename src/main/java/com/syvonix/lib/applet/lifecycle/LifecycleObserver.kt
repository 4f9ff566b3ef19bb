/*
 * Lifecycle hooks with empty default bodies, so an observer overrides only the ones it needs.
 */
package com.syvonix.lib.applet.lifecycle

interface LifecycleObserver {
    fun onCreate() {}
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onDestroy() {}
}
