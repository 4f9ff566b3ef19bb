package com.dalsalor.yiyuan.utils

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread later. */
object TaskUtils {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) {
        handler.postDelayed(task, delayMillis)
    }
}
