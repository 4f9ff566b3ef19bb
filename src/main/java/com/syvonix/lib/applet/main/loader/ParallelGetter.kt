/*
 * Loads an applet in stages. A first task fetches the applet record on a pooled thread. The
 * framework task and the package download then run in parallel on the same pool while that thread
 * waits on a latch for both. Results from the worker threads are gathered in local variables, and
 * one outcome is posted through HandlerUtil to a GetterListener. The setters must be called before
 * start, and each Task also posts its own success or error callback as it finishes.
 */
package com.syvonix.lib.applet.main.loader

import app.context.FinAppEnv
import app.ext.util.replaceAppletName
import applet.entry.OptionalPair
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.modules.common.getGSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import com.syvonix.lib.applet.utils.HandlerUtil
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

class ParallelGetter {

    /**
     * A cached pool adds threads on demand. This matters because the outer job blocks in await
     * while the framework and download jobs it queued still need threads of their own.
     */
    private val executor = Executors.newCachedThreadPool()

    private var appletInfoTask: Task<Unit, FinApplet, ApiError>? = null

    private var frameworkTask: Task<FinApplet, FrameworkInfo, ApiError>? = null

    private var downloadAppletTask: DownloadAppletTask? = null

    /**
     * JSON file parsed into FrameworkInfo, used only when no framework task is set.
     */
    private var frameworkFile: File? = null

    fun setGetAppletInfoTask(task: Task<Unit, FinApplet, ApiError>): ParallelGetter {
        appletInfoTask = task
        return this
    }

    fun setGetFrameworkTask(task: Task<FinApplet, FrameworkInfo, ApiError>): ParallelGetter {
        frameworkTask = task
        return this
    }

    fun setDownloadAppletTask(task: DownloadAppletTask): ParallelGetter {
        downloadAppletTask = task
        return this
    }

    fun setFrameworkFile(path: File): ParallelGetter {
        frameworkFile = path
        return this
    }

    fun createAppletError(): ApiError {
        val error = "获取小程序失败".replaceAppletName(FinAppEnv.requireConfig().getAppletText())
        return ApiError(error, error)
    }

    fun createFrameworkError(): ApiError {
        return ApiError("获取基础库失败", "获取基础库失败")
    }

    /**
     * Returns at once, because all work runs on the executor. If the applet info task yields no
     * applet, the listener is never called and only that task's own onError is posted.
     */
    fun start(listener: GetterListener) {
        // Only the applet info and download tasks are checked here; a missing framework task just
        // changes how the latch is counted.
        if (appletInfoTask == null || downloadAppletTask == null) {
            throw IllegalStateException("You must call setGetAppletInfoTask, setGetFrameworkTask and setDownloadAppletTask before start")
        }
        FLog.d("ParallelGetter", "getAppletInfoTask before execute")
        executor.execute {
            FLog.d("ParallelGetter", "getAppletInfoTask execute")
            appletInfoTask!!.execute(Unit).ifPresent { applet ->
                FLog.d("ParallelGetter", "getAppletInfoTask execute success")
                // One count per parallel job. With both tasks set, each worker counts down once in
                // its finally block; with no framework task the count drops to 1 below, so await
                // waits only for the download.
                val cd = CountDownLatch(2)
                // Written on worker threads and read after await; a countDown that happens before
                // await returns makes these writes visible to the reading thread.
                var frameworkPair: OptionalPair<FrameworkInfo, ApiError>? = null
                var downloadPair: OptionalPair<AppletStats, ApiError>? = null
                if (frameworkTask == null) {
                    // No framework task runs, so its latch slot is released right away
                    cd.countDown()
                } else {
                    FLog.e("ParallelGetter", "getFrametask is not null")
                }
                FLog.d("ParallelGetter", "getFrameworkTask before execute")
                if (frameworkTask != null) {
                    // 获取基础库任务
                    executor.execute {
                        try {
                            frameworkPair = frameworkTask?.execute(applet)
                            FLog.d("ParallelGetter", "getFrameworkTask execute result $frameworkPair")
                        } catch (throwable: Throwable) {
                            // A thrown exception becomes an error pair, so the outcome check below
                            // sees a failure with a message rather than a null pair.
                            val error = ApiError(throwable.localizedMessage ?: "", throwable.localizedMessage ?: "")
                            frameworkPair = OptionalPair(null, error)
                            FLog.d("ParallelGetter", "getFrameworkTask execute Throwable $frameworkPair")
                        } finally {
                            FLog.d("ParallelGetter", "getFrameworkTask execute cd.countDown()")
                            cd.countDown()
                        }
                    }
                } else if (frameworkFile != null) {
                    // 基础库文件读取
                    try {
                        // This read runs synchronously on the outer thread, and its latch slot was
                        // already released above. On failure frameworkPair stays null, yet the
                        // framework still counts as ok because frameworkTask is null, so onSuccess
                        // gets a null FrameworkInfo.
                        val frameworkJson = frameworkFile?.readText()
                        val frameworkInfo = getGSon().fromJson(frameworkJson, FrameworkInfo::class.java)
                        frameworkPair = OptionalPair(frameworkInfo, null)
                    } catch (throwable: Throwable) {
                        FLog.d("ParallelGetter", "frameworkFile read Throwable ${throwable.localizedMessage}")
                    }
                }
                FLog.d("ParallelGetter", "downloadAppletTask before execute")
                executor.execute {
                    try {
                        downloadPair = downloadAppletTask!!.execute(applet)
                        FLog.d("ParallelGetter", "downloadAppletTask execute result $downloadPair")
                    } catch (throwable: Throwable) {
                        val error = ApiError.withError(throwable.localizedMessage ?: "")
                        downloadPair = OptionalPair(null, error)
                        FLog.d("ParallelGetter", "downloadAppletTask execute Throwable $downloadPair")
                    } finally {
                        FLog.d("ParallelGetter", "downloadAppletTask execute cd.countDown()")
                        cd.countDown()
                    }
                }
                // Blocks this pool thread until both latch slots are released.
                cd.await()
                FLog.d("ParallelGetter", "await $frameworkPair, $downloadPair")
                HandlerUtil.get().post {
                    // With no framework task the framework always counts as ok, whether or not a
                    // file was read. Example: the framework task failed and the download
                    // succeeded, so isFrameworkOk is false, isDownloadOk is true, and only
                    // onFrameworkError fires.
                    val isFrameworkOk = frameworkTask == null || frameworkPair?.isPresent() == true
                    val isDownloadOk = downloadPair?.isPresent() == true
                    if (isFrameworkOk && isDownloadOk) {
                        // isDownloadOk means the download pair is present, so its first value is
                        // expected to be non-null here.
                        listener.onSuccess(applet, frameworkPair?.first, downloadPair!!.first!!)
                    } else if (isDownloadOk) {
                        listener.onFrameworkError(frameworkPair?.second ?: createFrameworkError())
                    } else if (isFrameworkOk) {
                        listener.onAppletError(downloadPair?.second ?: createAppletError())
                    } else {
                        // 似乎只有一个错误提示
                        listener.onFrameworkError(frameworkPair?.second ?: createFrameworkError())
                    }
                }
            }
        }
    }

    interface GetterListener {

        fun onSuccess(applet: FinApplet, frameworkInfo: FrameworkInfo?, stats: AppletStats)

        fun onFrameworkError(error: ApiError)

        fun onAppletError(error: ApiError)

    }

    abstract class Task<P, R, E> {

        /**
         * Runs load synchronously on the caller's thread, then posts onSuccess or onError through
         * HandlerUtil and returns the same pair, so the caller can act on it without waiting for
         * the posted callback. When the pair is not present, second must be non-null, or the
         * posted onError call throws.
         */
        fun execute(param: P): OptionalPair<R, E> {
            val result = load(param)
            if (result.isPresent()) {
                HandlerUtil.get().post {
                    onSuccess(result.first!!)
                }
            } else {
                HandlerUtil.get().post {
                    onError(result.second!!)
                }
            }
            return result
        }

        abstract fun load(param: P): OptionalPair<R, E>

        abstract fun onSuccess(result: R)

        abstract fun onError(error: E)

    }

    abstract class DownloadAppletTask : Task<FinApplet, AppletStats, ApiError>() {

        /**
         * Applets with a non-empty packages list are reported as sub-packaged with no file, and
         * neither downloadPackage nor onResult is called for them.
         */
        override fun load(params: FinApplet): OptionalPair<AppletStats, ApiError> {
            return when {
                !params.packages.isNullOrEmpty() -> OptionalPair(AppletStats(isSubPackaged = true, file = null), null)
                else -> {
                    val download = downloadPackage(params)
                    // onResult is posted before the pair is returned, so it is queued ahead of the
                    // onSuccess or onError that Task.execute posts next.
                    HandlerUtil.get().post {
                        onResult(params, download.isPresent(), download.second)
                    }
                    if (download.isPresent())
                        OptionalPair(AppletStats(isSubPackaged = false, file = download.first), null)
                    else
                        OptionalPair(null, download.second)
                }
            }
        }

        abstract fun onResult(applet: FinApplet, success: Boolean, error: ApiError?)
        abstract fun downloadPackage(applet: FinApplet): OptionalPair<File, ApiError>
    }

    /**
     * file is null when isSubPackaged is true, and holds the downloaded package otherwise.
     */
    data class AppletStats(val isSubPackaged: Boolean, val file: File?)
}
