/*
 * Groups requests by key so one run serves them all: the first enqueue for a key runs, later ones
 * only join its list, and finish or a final failure hands the list to every callback and resets
 * the key.
 */
package com.syvonix.lib.applet.rest.request

import app.request.FinRequest
import com.syvonix.lib.applet.interfaces.FinCallback

/**
 * Runs one download per key at a time: requests for a key already running wait for its result;
 * a failed run is retried up to MAX_RETRIES times before every waiting request gets the error.
 */
class FinRequestManager<T> {

    private val waiting = HashMap<String, MutableList<FinRequest<T>>>()
    private val retries = HashMap<String, Int>()

    fun enqueue(request: FinRequest<T>, run: () -> Unit) {
        val first = synchronized(this) {
            val list = waiting.getOrPut(request.key) { mutableListOf() }
            list += request
            list.size == 1
        }
        // run is called outside the lock so other threads can enqueue meanwhile.
        if (first) run()
    }

    fun isRunning(key: String): Boolean = synchronized(this) { waiting.containsKey(key) }

    fun enqueueWithRetry(code: Int, message: String, request: FinRequest<T>, retry: (FinRequest<T>) -> Unit) {
        val again = synchronized(this) {
            val count = retries[request.key] ?: 0
            // With MAX_RETRIES 2 the count goes 0, 1, 2: the first two failures retry and the
            // third reaches every waiting callback as onError.
            if (count < MAX_RETRIES) {
                retries[request.key] = count + 1
                true
            } else {
                false
            }
        }
        if (again) {
            // The copy is not added to waiting, so the key's list stays as it was.
            retry(FinRequest(request.key, request.request, request.callback))
        } else {
            take(request.key).forEach { it.callback?.onError(code, message) }
        }
    }

    fun finishNow(request: FinRequest<T>, result: T?) = finish(request, result, 100)

    fun finish(request: FinRequest<T>, result: T?, status: Int) {
        take(request.key).forEach { (it.callback as FinCallback<T?>?)?.run {
            onProgress(status, null)
            onSuccess(result)
        } }
    }

    private fun take(key: String): List<FinRequest<T>> = synchronized(this) {
        // Clearing the count here lets the next run for this key retry afresh.
        retries.remove(key)
        waiting.remove(key).orEmpty()
    }

    companion object {
        const val MAX_RETRIES = 2
    }
}
