package com.syvonix.lib.applet.media.av

/**
 * One stage of a recording (an encoder): started, fed its data, stopped.
 */
abstract class AVWorker<D>(val name: String) {

    abstract fun onStart()

    abstract fun onData(data: D)

    abstract fun onStop()
}
