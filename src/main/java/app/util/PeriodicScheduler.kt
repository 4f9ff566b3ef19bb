/*
 * Runs a command at a fixed rate on a scheduled executor until it has run maxRuns times, then
 * shuts the executor down and calls an optional finish callback. schedulePeriodically gives a
 * PeriodicTask a fresh AtomicLong counter and returns the executor, which callers can shut down
 * early. With runOnMainThread, both the command and the finish callback are posted to
 * HandlerUtil's handler.
 */
package app.util

import com.syvonix.lib.applet.utils.HandlerUtil
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

object PeriodicScheduler {
  fun schedulePeriodically(
    command: (count: Long, scheduler: ScheduledExecutorService) -> Unit,
    onFinish: (() -> Unit)?,
    maxRuns: Long,
    initialDelay: Long,
    period: Long,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    runOnMainThread: Boolean = false,
    executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
  ): ScheduledExecutorService {
    val c = AtomicLong(0)
    val t = PeriodicTask(c, runOnMainThread, command, executor, maxRuns, onFinish)
    executor.scheduleAtFixedRate(
      t,
      initialDelay,
      period,
      unit
    )
    return executor
  }

  private class PeriodicTask(
    private val c: AtomicLong,
    private val onMainThread: Boolean,
    private val command: (count: Long, scheduler: ScheduledExecutorService) -> Unit,
    private val es: ScheduledExecutorService,
    private val maxRuns: Long,
    private val onFinish: (() -> Unit)?
  ) :
    Runnable {
    override fun run() {
      // Counting before the command means the first run sees 1. With maxRuns 3, the third run
      // shuts the executor down.
      val count = c.incrementAndGet()
      if (onMainThread) {
        HandlerUtil.getHandler().post { command.invoke(count, es) }
      } else {
        command.invoke(c.get(), es)
      }
      if (c.get() >= maxRuns) {
        // Shutdown stops later fixed-rate runs. onFinish then follows the same thread choice as
        // the command.
        es.shutdown()
        if (onFinish != null) {
          if (onMainThread) {
            HandlerUtil.getHandler().post(PeriodicFinishRunnable(onFinish))
          } else {
            onFinish()
          }
        }
      }
    }

    private class PeriodicFinishRunnable(private val onFinish: () -> Unit) : Runnable {
      override fun run() {
        onFinish()
      }
    }
  }
}
