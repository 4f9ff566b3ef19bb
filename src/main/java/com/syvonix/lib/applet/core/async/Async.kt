/*
 * Sends tasks to the shared background pool, or to the main thread, where a call already on that
 * thread runs the task at once.
 */
package com.syvonix.lib.applet.core.async

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.syvonix.lib.applet.extension.async.backgroundExecutor

fun execute(task: () -> Unit) {
    backgroundExecutor.execute(task)
}

fun doAsync(task: () -> Unit) = execute(task)

fun Context.runOnUiThread(task: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) task() else Handler(Looper.getMainLooper()).post(task)
}
