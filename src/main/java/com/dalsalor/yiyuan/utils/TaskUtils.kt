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

    @JvmStatic
    fun remove(task: Runnable) {
        handler.removeCallbacks(task)
    }
}
