/*
 * Shares one cached thread pool for background work; doAsync submits a task to it.
 */
package com.syvonix.lib.applet.extension.async

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

val backgroundExecutor: ExecutorService = Executors.newCachedThreadPool()

fun doAsync(task: () -> Unit) {
    backgroundExecutor.execute(task)
}
