package com.syvonix.lib.applet.network.okhttp

import android.app.Activity
import android.content.Context
import com.syvonix.lib.applet.utils.HandlerUtil

object AsyncExecutor {
    /**
     * Runs the task on the main thread: at once when already there with an activity, else posted.
     */
    fun runOnUiThread(context: Context, task: () -> Unit) {
        (context as? Activity)?.runOnUiThread(task) ?: HandlerUtil.getMainHandler().post(task)
    }
}
