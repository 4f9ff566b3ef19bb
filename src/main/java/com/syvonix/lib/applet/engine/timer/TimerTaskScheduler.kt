package com.syvonix.lib.applet.engine.timer

import android.util.SparseArray
import app.bridge.timer.ScheduledTask
import java.util.Timer

class TimerTaskScheduler {

    val timer by lazy { Timer() }
    val timerTasks by lazy { SparseArray<ScheduledTask>() }

    fun cancelAll() {
        // A cancelled java.util.Timer cannot be reused; later schedule calls throw
        // IllegalStateException, which the catch blocks only print.
        timer.cancel()
        timerTasks.clear()
    }

    fun cancelTask(id: Int) {
        timerTasks.get(id)?.cancel()
        timerTasks.remove(id)
    }

    fun schedulePeriodic(timerTask: ScheduledTask) {
        // Stored before scheduling so cancelTask finds it by id; a repeated id replaces the older
        // entry.
        timerTasks.put(timerTask.id, timerTask)
        try {
            timer.scheduleAtFixedRate(timerTask, timerTask.delayMillis, timerTask.periodMillis)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun scheduleOnce(timerTask: ScheduledTask) {
        timerTasks.put(timerTask.id, timerTask)
        try {
            timer.schedule(timerTask, timerTask.delayMillis)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
