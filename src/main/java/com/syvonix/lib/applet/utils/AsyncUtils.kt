package com.syvonix.lib.applet.utils

import app.util.CallbackTask
import app.util.ResultCallback

object AsyncUtils {
    /** A task that runs block off the main thread; block reports progress codes through its argument. */
    @JvmStatic
    fun <O> runAsync(block: (ResultCallback) -> O): CallbackTask<Unit, O> = CallbackTask(Unit) { progress, _ -> block(progress) }
}

/** A task that runs block off the main thread and hands its result to the task's callbacks. */
fun <O> createTask(block: () -> O): CallbackTask<Unit, O> = CallbackTask(Unit) { _, _ -> block() }
