/*
 * Hands every onPrepared callback on to onPreparedAtMainThread by posting it to the main handler,
 * so subclasses run their prepared work on the main thread.
 */
package com.syvonix.lib.applet.media.video.server

import com.syvonix.lib.applet.utils.HandlerUtil

import app.video.ui.IPlayerListener

abstract class OnPreparedImpl : IPlayerListener.Stub() {

    override fun onPrepared() {
        HandlerUtil.getMainHandler().post(Runnable {
            onPreparedAtMainThread()
        })
    }

    abstract fun onPreparedAtMainThread()
}
