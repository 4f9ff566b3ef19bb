/*
 * Backs JavaScript timers and canvas and image creation for a J2V8 runtime. Each timer callback is
 * stored on the runtime's NativeGlobal object under a name built from its Runnable's hash. The
 * Runnable is posted with a delay on a private HandlerThread, and when it fires the named function
 * is invoked through a post to the app service engine. waitingTasks holds timers posted on the
 * handler and pausedTasks holds those held back by pauseTimeout, which resumeTimeout posts again
 * with their remaining delay. Both lists change only under this instance's monitor, and the
 * returned timer id is the Runnable's hashCode.
 */
package com.syvonix.lib.applet.page

import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Function
import com.eclipsesource.v8.V8Object
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.components.canvas.CanvasManager
import com.syvonix.lib.applet.page.components.canvas.v8.GLImageV8
import com.syvonix.lib.applet.page.components.canvas.v8.ICanvasProxy
import com.syvonix.lib.applet.page.components.canvas.v8.canvasBindingMap
import com.syvonix.lib.applet.page.components.canvas.v8.newBindingV8Obj
import app.util.AppInstanceCache
import app.util.MethodTag
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedList
import kotlin.math.max

class NativeGlobalV8(val activity: FinAppHomeActivity, val v8: V8) {
    companion object {
        const val TAG = "NativeGlobalV8"

        /**
         * Maps an app's appId to its instance; findCached returns null when nothing is stored for
         * that appId.
         */
        private val nativeGlobalCache = HashMap<String, NativeGlobalV8>()
        fun findCached(appHomeActivity: FinAppHomeActivity): NativeGlobalV8? {
            return nativeGlobalCache[appHomeActivity.appContext.appId]
        }

        /**
         * Creation goes through AppInstanceCache with this map; the v8 argument reaches only the
         * factory lambda.
         */
        fun getOrCreate(appHomeActivity: FinAppHomeActivity, v8: V8): NativeGlobalV8 {
            return AppInstanceCache.getOrCreate(appHomeActivity, nativeGlobalCache) {
                NativeGlobalV8(it, v8)
            }
        }
    }

    /**
     * Fetches the NativeGlobal object from the runtime on each call, so every caller here releases
     * the returned handle once done with it.
     */
    private fun getNativeGlobal(v8: V8): V8Object {
        return v8.getObject("NativeGlobal")
    }

    @MethodTag
    fun Canvas(canvasId: String): V8Object {
        val canvas = CanvasManager.obtain(activity).getCanvas(canvasId)
        val proxy = ICanvasProxy(canvas, v8)
        // Dp sizes are truncated, so 100.7 becomes 100, and the same values fill width and
        // clientWidth, height and clientHeight.
        val width = canvas.widthDp.toInt()
        val height = canvas.heightDp.toInt()
        val result = newBindingV8Obj(v8, canvas.style, true) {
            it.add("isNativeStyle", true)
        }.let { style ->
            val ret = newBindingV8Obj(v8, proxy, true) {
                it.add("canvasInnerId", canvasId)
                it.add("width", width)
                it.add("height", height)
                it.add("clientWidth", width)
                it.add("clientHeight", height)
                it.add("canvasInnerHash", canvas.hashCode())
                it.add("style", style)
                it.add("type", "canvas")
            }
            ret
        }
        // A failure to register in canvasBindingMap is only printed; the binding object is
        // returned either way.
        try {
            v8.canvasBindingMap.add(canvasId, result)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return result
    }

    @MethodTag
    fun createImage(): V8Object {
        return GLImageV8(activity, v8).newV8Image()
    }

    /**
     * Timer ids are the Runnable's hashCode, and TimeoutTask.hashCode uses the same value. The
     * callback name derives from it, e.g. id 42 stores the function as tempFunc42.
     */
    private fun getTaskId(task: Runnable): Int {
        return task.hashCode()
    }

    private fun getTempFuncName(task: Runnable): String {
        return "tempFunc${getTaskId(task)}"
    }

    /**
     * Timers posted on handler: a timeout leaves when it fires, while an interval stays until it
     * is paused or cleared.
     */
    private val waitingTasks: MutableList<TimeoutTask> = Collections.synchronizedList(ArrayList())
    /**
     * Timers held back while paused, posted again in list order by resumeTimeout.
     */
    private val pausedTasks: MutableList<TimeoutTask> = Collections.synchronizedList(LinkedList())

    /**
     * Volatile because the engine-side lambda in TimeoutRunnable reads it outside the monitor.
     */
    @Volatile
    private var isTimeoutPaused: Boolean = false

    private val executor: HandlerThread = HandlerThread("NativeGlobalExecutor")

    private val handler: Handler by lazy {
        Handler(executor.looper)
    }

    /**
     * Started at construction, so the looper exists by the time the lazy handler is first used.
     */
    init {
        executor.start()
    }

    /**
     * Posts with the task's current delay; callers set delay and startTime first so dueTime
     * matches when the post fires.
     */
    private fun postTimeout(d: TimeoutTask) {
        handler.postDelayed(d.task, d.delay)
    }

    /**
     * Removes each waiting Runnable from the handler and moves its entry to pausedTasks, keeping
     * startTime and delay. A Runnable that has already started is not stopped here;
     * TimeoutRunnable checks the flag itself.
     */
    @Synchronized
    fun pauseTimeout() {
        isTimeoutPaused = true

        if (waitingTasks.isNotEmpty()) {
            for (d in waitingTasks) {
                handler.removeCallbacks(d.task)
                pausedTasks.add(d)
            }
            waitingTasks.clear()
        }
    }

    @Synchronized
    fun resumeTimeout() {
        isTimeoutPaused = false

        if (pausedTasks.isNotEmpty()) {
            // The new delay is dueTime minus the resume time. A timer started at 1000 with delay
            // 500 and resumed at 1200 gets 300; resumed at 1600 it gets 0 and fires at once.
            val curTime = SystemClock.elapsedRealtime()
            for (d in pausedTasks) {
                // reschedule with the time that was left when paused
                d.delay = max(d.dueTime - curTime, 0L)
                d.startTime = curTime
                waitingTasks.add(d)
                postTimeout(d)
            }
            pausedTasks.clear()
        }
    }

    @MethodTag
    @Synchronized
    fun setTimeout(vararg args: Any?): Int {
        // args[0] must be a V8Function and args[1], when present, a Number. Further arguments are
        // ignored, and a missing delay means 0.
        val v8Function = args[0] as V8Function
        val delay = if (args.size == 1) 0L else (args[1] as Number).toLong()
        val task = TimeoutRunnable()
        val timeoutTask = TimeoutTask(task, delay)
        // Stores the JS function under tempFunc<id> so the Runnable can later call it by name.
        getNativeGlobal(v8).add(getTempFuncName(task), v8Function).release()
        // While paused the timer is only queued, and resumeTimeout posts it later.
        if (isTimeoutPaused) {
            pausedTasks.add(timeoutTask)
        } else {
            waitingTasks.add(timeoutTask)
            postTimeout(timeoutTask)
        }
        return getTaskId(task)
    }

    @MethodTag
    @Synchronized
    fun setInterval(jsFun: V8Function, delay: Double): Int {
        // Each run posts the JS call to the engine without clearing the stored function. It then
        // reposts itself with the same delay only if its entry is still in waitingTasks, so
        // pausing or clearing ends the chain.
        val task = object : Runnable {
            override fun run() {
                val funcName = getTempFuncName(this)
                activity.finAppletContainer.appService.engine.post {
                    val that = getNativeGlobal(v8)
                    val v8Func = that.getObject(funcName)
                    // An undefined name means the interval was cleared after this call was posted,
                    // so nothing is invoked.
                    if (!v8Func.isUndefined) {
                        that.executeJSFunction(funcName)
                    }
                    v8Func.release()
                    that.release()
                }
                // schedule the next run while the interval is still registered
                synchronized(this@NativeGlobalV8) {
                    val timeoutTask = waitingTasks.firstOrNull {
                        getTaskId(it.task) == getTaskId(this)
                    }
                    timeoutTask?.run {
                        // The Double delay is truncated, so 16.7 repeats every 16 ms.
                        this.delay = delay.toLong()
                        this.startTime = SystemClock.elapsedRealtime()
                        postTimeout(this)
                    }
                }
            }
        }
        val timeoutTask = TimeoutTask(task, delay.toLong())
        getNativeGlobal(v8).add(getTempFuncName(task), jsFun).release()
        if (isTimeoutPaused) {
            pausedTasks.add(timeoutTask)
        } else {
            waitingTasks.add(timeoutTask)
            postTimeout(timeoutTask)
        }
        return getTaskId(task)
    }

    @MethodTag
    @Synchronized
    fun clearTimeout(taskId: Int) {
        // Looks in waitingTasks, then pausedTasks. An unknown id, or a timeout that has already
        // fired, matches nothing and the call does nothing.
        val timeoutTask = waitingTasks.lastOrNull {
            getTaskId(it.task) == taskId
        } ?: pausedTasks.lastOrNull { getTaskId(it.task) == taskId }
        timeoutTask?.run {
            handler.removeCallbacks(this.task)
            // Setting the name to undefined stops a call already posted to the engine, which then
            // finds undefined and skips it.
            getNativeGlobal(v8).addUndefined(getTempFuncName(this.task)).release()
            // Removal uses TimeoutTask.equals, so the entry leaves whichever list holds it.
            waitingTasks.remove(this)
            pausedTasks.remove(this)
        }
    }

    @MethodTag
    @Synchronized
    fun clearInterval(taskId: Int) {
        // Same steps as clearTimeout, so either kind of id can be cleared by either method.
        val timeoutTask = waitingTasks.lastOrNull {
            getTaskId(it.task) == taskId
        } ?: pausedTasks.lastOrNull { getTaskId(it.task) == taskId }
        timeoutTask?.run {
            handler.removeCallbacks(this.task)
            getNativeGlobal(v8).addUndefined(getTempFuncName(this.task)).release()
            waitingTasks.remove(this)
            pausedTasks.remove(this)
        }
    }

    /**
     * Equality and hash follow the Runnable alone, so the lists find and remove an entry by its
     * task whatever its delay or startTime.
     */
    class TimeoutTask(val task: Runnable, var delay: Long) {
        var startTime: Long = SystemClock.elapsedRealtime()
        /**
         * Absolute elapsedRealtime at which the timer should fire; resumeTimeout turns it back
         * into a delay.
         */
        val dueTime: Long
            get() = startTime + delay

        override fun equals(other: Any?): Boolean {
            return other is TimeoutTask && other.task == task
        }

        override fun hashCode(): Int {
            return task.hashCode()
        }
    }

    /**
     * Runs a setTimeout callback once, then replaces its stored function with undefined.
     */
    inner class TimeoutRunnable : Runnable {
        override fun run() {
            synchronized(this@NativeGlobalV8) {
                // Firing during a pause records the timer with delay 0, so its dueTime is now and
                // resumeTimeout posts it immediately.
                if (isTimeoutPaused) {
                    pausedTasks.add(TimeoutTask(this, 0))
                    return
                }

                // A fired timeout leaves waitingTasks, so a later clearTimeout with its id finds
                // nothing.
                val task = waitingTasks.firstOrNull { getTaskId(it.task) == getTaskId(this) }
                waitingTasks.remove(task)
            }
            val funcName = getTempFuncName(this)
            activity.finAppletContainer.appService.engine.post {
                // paused while queued: keep it for resumeTimeout
                if (isTimeoutPaused) {
                    synchronized(this@NativeGlobalV8) { pausedTasks.add(TimeoutTask(this, 0)) }
                    return@post
                }
                val that = getNativeGlobal(v8)
                val v8Func = that.getObject(funcName)
                if (!v8Func.isUndefined) {
                    that.executeJSFunction(funcName)
                    // Replacing the function with undefined after the call drops the stored
                    // reference to it.
                    that.addUndefined(funcName)
                } else {
                    FLog.e(TAG, "setTimeout final run with undefined func")
                }
                v8Func.release()
                that.release()
            }
        }
    }
}
