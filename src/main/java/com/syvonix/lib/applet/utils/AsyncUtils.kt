package com.syvonix.lib.applet.utils

import app.util.CallbackTask
import app.util.ResultCallback

object AsyncUtils {

    /**
     * A task that runs block on a worker thread; block reports progress through its callback.
     * The caller sets the listeners and calls start().
     */
    fun <O> runAsync(block: (ResultCallback) -> O): CallbackTask<Unit, O> = CallbackTask(Unit) { callback, _ -> block(callback) }
}

/** A task that runs block off the main thread and hands its result to the task's callbacks. */
fun <O> createTask(block: () -> O): CallbackTask<Unit, O> = CallbackTask(Unit) { _, _ -> block() }
