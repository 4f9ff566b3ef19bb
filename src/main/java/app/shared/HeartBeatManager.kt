/*
 * Runs a periodic heartbeat only while logged in. start schedules a Timer that posts an empty
 * request at once and then every five minutes, and stop cancels it. The running flag keeps
 * repeated start calls from stacking timers, and failures are only logged.
 */
package app.shared

import android.annotation.SuppressLint
import app.common.helpers.AppSettings
import app.common.helpers.LogUtils
import app.core.net.model.EmptyResponse
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import java.util.Timer
import java.util.TimerTask

object HeartBeatManager {

    /**
     * timer and timerTask are held so that stop can cancel them.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private var running = false

    class HeartBeatTask : TimerTask() {
        override fun run() {
            postHeartBeat()
        }
    }

    @SuppressLint("CheckResult")
    private fun postHeartBeat() {
        val map = HashMap<String, Any>()
        val observable = BTApp.getInstances().httpServer.sendHeartbeat(BasePresenter.createRequestBody(map))
        observable.subscribe({
            onHeartBeatSuccess(it)
        }, {
            onHeartBeatError(it)
        })
    }

    private fun onHeartBeatSuccess(it: EmptyResponse) {
    }

    private fun onHeartBeatError(e: Throwable) {
        LogUtils.error("postHeartBeatRequest", e.message)
    }

    fun start() {
        // Nothing starts while logged out, so start must be called again after login.
        if (!AppSettings.isLogin()) {
            return
        }
        if (running) {
            return
        }

        // Each start creates a new Timer, because a cancelled Timer cannot schedule again.
        timer = Timer()
        val task = HeartBeatTask()
        timerTask = task

        // The first run has a delay of 0, and the period is 5 * 60 * 1000 = 300000 ms.
        timer?.schedule(task, 0L, 5 * 60 * 1000L)
        running = true
    }

    fun stop() {
        running = false
        timerTask?.cancel()
        timer?.cancel()
    }
}
