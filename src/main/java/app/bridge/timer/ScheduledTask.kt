/*
 * A TimerTask that carries its id, count, delay and period, and passes itself to the action each
 * time the timer runs it.
 */
package app.bridge.timer

import java.util.TimerTask

 class ScheduledTask(

    val id: Int,
    val count: Int,
    val delayMillis: Long,
    val periodMillis: Long,
    private val action: (ScheduledTask) -> Unit,
) : TimerTask() {

    override fun run() {
        action(this)
    }
}
