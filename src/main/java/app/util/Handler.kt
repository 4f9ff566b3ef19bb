/*
 * Debounces work on a Handler: clearing every pending callback first leaves only the newest task
 * to run.
 */
package app.util

import android.os.Handler

/**
 * 防抖，仅执行长时间延后一次的任务
 */
fun postDelayedLatest(handler: Handler, delayMillis: Long, exec: () -> Unit) {
  handler.removeCallbacksAndMessages(null)
  handler.postDelayed(exec, delayMillis)
}
