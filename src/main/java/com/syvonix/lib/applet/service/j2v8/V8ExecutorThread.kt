package com.syvonix.lib.applet.service.j2v8

import android.app.Activity
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Array
import com.syvonix.lib.applet.modules.log.FLog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue

/**
 * The thread that owns a V8 runtime: it makes the runtime, lets the engine set it up, then runs
 * the tasks and messages given to it, one at a time, until released.
 */
abstract class V8ExecutorThread(name: String) : Thread(name) {

    private val tasks = LinkedBlockingQueue<Runnable>()

    @Volatile
    private var released = false

    lateinit var runtime: V8
        private set

    abstract fun initRuntime(runtime: V8)

    override fun run() {
        runtime = V8.createV8Runtime()
        try {
            initRuntime(runtime)
            while (!released) {
                val task = tasks.take()
                try {
                    task.run()
                } catch (e: Throwable) {
                    FLog.e("V8ExecutorThread", "task failed", e)
                }
            }
        } catch (e: InterruptedException) {
            FLog.d("V8ExecutorThread", "$name stopped")
        } finally {
            runtime.release()
        }
    }

    fun post(task: Runnable) {
        if (!released) tasks.add(task)
    }

    /**
     * Runs the task on this thread and waits for it, unless called from this thread.
     */
    fun run(task: Runnable) {
        if (currentThread() === this) {
            task.run()
            return
        }
        if (released) return
        val done = CountDownLatch(1)
        var error: Throwable? = null
        post {
            try {
                task.run()
            } catch (e: Throwable) {
                error = e
            } finally {
                done.countDown()
            }
        }
        done.await()
        error?.let { throw it }
    }

    /**
     * Hands the strings as one array to the runtime's messageHandler function.
     */
    fun postMessage(vararg message: String?) {
        post {
            val strings = V8Array(runtime)
            val parameters = V8Array(runtime)
            try {
                message.forEach { strings.push(it) }
                parameters.push(strings)
                runtime.executeVoidFunction("messageHandler", parameters)
            } finally {
                parameters.release()
                strings.release()
            }
        }
    }

    fun release() {
        released = true
        interrupt()
    }
}

abstract class SimpleV8ExecutorThread(name: String) : V8ExecutorThread(name)

abstract class V8ContextExecutorThread(val activity: Activity, name: String) : V8ExecutorThread(name)
