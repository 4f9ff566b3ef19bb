package com.dalsalor.yiyuan.utils

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread later. */
object TaskUtils {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(task: Runnable) {
        handler.post(task)
    }

    @JvmStatic
    fun postDelayed(task: Runnable, delay: Long) {
        handler.postDelayed(task, delay)
    }

    /** Runs the task now on the main thread, else posts it there. */
    @JvmStatic
    fun runOnUiThread(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else handler.post(task)
    }

    @JvmStatic
    fun remove(task: Runnable) {
        handler.removeCallbacks(task)
    }
}
