/*
 * Tracks ScheduledTask instances by id in a SparseArray and runs them on one lazily created Timer,
 * either once or at a fixed rate. Cancelling individual tasks and purging, rather than cancelling
 * the Timer, keeps it usable after cancelAll.
 */
package com.syvonix.lib.applet.engine.timer

import android.util.SparseArray
import app.bridge.timer.ScheduledTask
import java.util.Timer

class TimerTaskScheduler {

    val timer by lazy { Timer() }
    val timerTasks by lazy { SparseArray<ScheduledTask>() }

    fun cancelAll() {
        // A cancelled java.util.Timer cannot be reused, so each task is cancelled instead
        // and the Timer stays available for later schedule calls.
        for (i in 0 until timerTasks.size()) timerTasks.valueAt(i).cancel()
        timer.purge()
        timerTasks.clear()
    }

    fun cancelTask(id: Int) {
        timerTasks.get(id)?.cancel()
        // An unknown id makes both calls no-ops.
        timerTasks.remove(id)
    }

    fun schedulePeriodic(timerTask: ScheduledTask) {
        // Records whether this exact instance was already stored, so a schedule call that throws,
        // such as for an already scheduled or cancelled TimerTask, removes only an entry this call
        // added.
        val registered = timerTasks.get(timerTask.id) === timerTask
        timerTasks.put(timerTask.id, timerTask)
        try {
            timer.scheduleAtFixedRate(timerTask, timerTask.delayMillis, timerTask.periodMillis)
        } catch (e: Exception) {
            if (!registered) timerTasks.remove(timerTask.id)
            e.printStackTrace()
        }
    }

    fun scheduleOnce(timerTask: ScheduledTask) {
        val registered = timerTasks.get(timerTask.id) === timerTask
        timerTasks.put(timerTask.id, timerTask)
        try {
            timer.schedule(timerTask, timerTask.delayMillis)
        } catch (e: Exception) {
            if (!registered) timerTasks.remove(timerTask.id)
            e.printStackTrace()
        }
    }
}
