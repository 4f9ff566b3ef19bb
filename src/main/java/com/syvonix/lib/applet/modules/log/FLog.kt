/*
 * Routes the SDK's log calls through one gate. Each level method checks debug mode from the active
 * app config, then the configured minimum level. It then lets LogDelegate intercept the message
 * before handing it to the backend. The backend is chosen once: the xlog implementation if it can
 * be loaded, the logcat fallback otherwise. init installs the config that sets the level and log
 * directory, and exportLogFile copies files out of that directory.
 */
package com.syvonix.lib.applet.modules.log

import android.content.Context
import android.widget.Toast
import app.context.FinAppEnv
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.modules.log_delegate.LogDelegate
import com.syvonix.xlog.XLogLevel
import com.growingio.android.sdk.autoburry.VdsAgent
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FLog {
    /**
     * Prepended to every tag the backend receives, so d("request", "ok") reaches it with the tag
     * "miniprogram:request".
     */
    const val TAG_PREFIX = "miniprogram"
    const val LOG_DIR = "fino_log"
    const val MAIN_PROCESS_PREFIX = "mainProcess"
    /**
     * Replaced as a whole by init; until then it holds FLogConfig defaults, including a null log
     * path.
     */
    var fLogConfig = FLogConfig()

    /**
     * Built on first use and then kept; any exception while loading, creating or casting the xlog
     * class selects the fallback.
     */
    val delegate: IFLog by lazy {
        try {
            Class.forName("com.syvonix.mop.xlog.FLogXLogImpl").newInstance() as IFLog
        } catch (e: Exception) {
            // 当没有集成 xlog，默认实现使用 logcat
            FLogImpl()
        }
    }

    @JvmStatic
    @JvmOverloads
    fun d(tag: String, content: String?, throwable: Throwable? = null) {
        // Debug mode is checked before the level, so outside debug mode nothing is logged at any
        // level.
        if (!isDebugMode()) {
            return
        }
        // A message passes only when the configured level is at or below this call's level.
        if (fLogConfig.fLogLevel > XLogLevel.LEVEL_DEBUG) {
            return
        }
        val msg = getMsg(content, throwable)
        // The interceptor sees the tag without the prefix; if it returns true, the message never
        // reaches the backend.
        if (LogDelegate.instance.intercept("D", tag, msg)) {
            return
        }
        delegate.d("$TAG_PREFIX:$tag", msg)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, content: String?, t: Throwable? = null) {
        if (!isDebugMode()) {
            return
        }
        if (fLogConfig.fLogLevel > XLogLevel.LEVEL_ERROR) {
            return
        }
        val msg = getMsg(content, t)
        if (LogDelegate.instance.intercept("E", tag, msg)) {
            return
        }
        delegate.e("$TAG_PREFIX:$tag", msg)
    }

    @JvmStatic
    @JvmOverloads
    fun i(tag: String, content: String?, t: Throwable? = null) {
        if (!isDebugMode()) {
            return
        }
        if (fLogConfig.fLogLevel > XLogLevel.LEVEL_INFO) {
            return
        }
        val msg = getMsg(content, t)
        if (LogDelegate.instance.intercept("I", tag, msg)) {
            return
        }
        delegate.i("$TAG_PREFIX:$tag", msg)
    }

    @JvmStatic
    @JvmOverloads
    fun v(tag: String, content: String?, t: Throwable? = null) {
        if (!isDebugMode()) {
            return
        }
        if (fLogConfig.fLogLevel > XLogLevel.LEVEL_VERBOSE) {
            return
        }
        val msg = getMsg(content, t)
        if (LogDelegate.instance.intercept("V", tag, msg)) {
            return
        }
        delegate.v("$TAG_PREFIX:$tag", msg)
    }

    @JvmStatic
    @JvmOverloads
    fun w(tag: String, content: String?, t: Throwable? = null) {
        if (!isDebugMode()) {
            return
        }
        if (fLogConfig.fLogLevel > XLogLevel.LEVEL_WARNING) {
            return
        }
        val msg = getMsg(content, t)
        if (LogDelegate.instance.intercept("W", tag, msg)) {
            return
        }
        delegate.w("$TAG_PREFIX:$tag", msg)
    }

    /**
     * A null config here is treated by isDebugMode as debug mode off.
     */
    private fun getFinAppConfig() = if (FinAppEnv.isMultiProcess()) {
        FinAppEnv.requireConfig()
    } else {
        FinAppClient.getFinAppConfig()
    }

    /**
     * Null content becomes empty text, so null content with no throwable yields an empty message.
     */
    private fun getMsg(content: String?, t: Throwable? = null): String {
        val sb = StringBuilder(content ?: "")
        if (t != null) {
            sb.append("\n").append(getStackTraceString(t))
        }
        return sb.toString()
    }

    private fun getStackTraceString(tr: Throwable?): String {
        if (tr == null) {
            return ""
        }

        // If any link in the cause chain is an UnknownHostException, the trace is left out, and
        // getMsg adds only a trailing newline.
        var t: Throwable? = tr
        while (t != null) {
            if (t is UnknownHostException) {
                return ""
            }
            t = t.cause
        }

        val sw: StringWriter = StringWriter()
        val pw: PrintWriter = PrintWriter(sw)
        tr.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }


    /**
     * Returns true only after at least one file is copied; a bad log or output directory shows a
     * toast and returns false.
     */
    fun exportLogFile(context: Context, appId: String? = null, date: Date? = null, exportDir: File): Boolean {
        try {
            val logPath = fLogConfig.logPath
            if (logPath.isNullOrEmpty()) {
                val toast = Toast.makeText(context, "日志目录错误", Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
                return false
            }
            val logFolder = File(logPath)
            if (!logFolder.exists() || logFolder.isFile) {
                val toast = Toast.makeText(context, "日志目录错误", Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
                return false
            }
            if (!exportDir.exists()) {
                exportDir.mkdirs()
            }
            if (exportDir.isFile) {
                val toast = Toast.makeText(context, "输出目录错误", Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
                return false
            }
            val prefix = if (appId.isNullOrEmpty()) MAIN_PROCESS_PREFIX else appId
            if (date != null) {
                val sdf = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
                // With a date, only one file is taken: with appId null, that is mainProcess_,
                // eight date digits, then .xlog. A missing file returns false without a toast.
                val targetFile = File(logFolder, "${prefix}_${sdf.format(date)}.xlog")
                if (!targetFile.exists()) {
                    return false
                }
                val copied = File(exportDir, targetFile.name)
                // By default, copyTo throws if the target exists, so an earlier export with the
                // same name is deleted first.
                if (copied.exists()) {
                    copied.delete()
                }
                targetFile.copyTo(copied)
            } else {
                // Without a date, every file whose name starts with the prefix is copied; a null
                // from listFiles becomes empty and yields false.
                val files = logFolder.listFiles { child ->
                    child.name.startsWith(prefix)
                }.orEmpty()

                if (files.isEmpty()) {
                    return false
                }
                files.forEach {
                    val copied = File(exportDir, it.name)
                    if (copied.exists()) {
                        copied.delete()
                    }
                    it.copyTo(copied)
                }
            }
            return true
        } catch (e: Exception) {

        }
        // Reached when file access or copying throws; the exception is dropped and the export is
        // reported as failed.
        return false
    }

    fun init(context: Context, appId: String?, finAppConfig: FinAppConfig) {
        // Each call discards the earlier config and passes the new one to the backend with the
        // application context.
        fLogConfig = FLogConfig().apply {
            this.appId = appId
            fLogLevel = finAppConfig.logLevel
            // A null or empty xLogDir falls back to fino_log in the app's private files directory.
            logPath = finAppConfig.xLogDir.let {
                if (it.isNullOrEmpty()) {
                    File(context.filesDir, LOG_DIR).absolutePath
                } else {
                    it
                }
            }
            logMaxAliveSec = finAppConfig.logMaxAliveSec
        }
        // If delegate has not been used yet, this access also chooses the backend.
        delegate.init(context.applicationContext, fLogConfig)
    }

    fun isDebugMode() = getFinAppConfig()?.isDebugMode ?: false
}
