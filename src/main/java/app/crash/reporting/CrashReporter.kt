/*
 * Sends handled errors to Bugly as caught exceptions, without crashing the app. reportErrorMessage
 * wraps a message, with DownloadException.getExtraInfo() appended, in a DownloadException so it is
 * reported as an exception.
 */
package app.crash.reporting

import com.dalsalor.yiyuan.utils.bugly.DownloadException
import com.tencent.bugly.crashreport.CrashReport

/*
 * 捕获异常
 */
object CrashReporter {

    /*普通提交*/
    @JvmStatic
    fun reportErrorMessage(errorMsg: String ) {
        CrashReport.postCatchedException(DownloadException(errorMsg + DownloadException.getExtraInfo()))
    }
    @JvmStatic
    fun logThrowable(throwable: Throwable){
        CrashReport.postCatchedException( (throwable))
    }

    @JvmStatic
    fun logException(throwable: Throwable){
        CrashReport.postCatchedException( (throwable))
    }

    @JvmStatic
    fun logCaughtThrowable(throwable: Throwable) {
        CrashReport.postCatchedException(throwable)
    }
}
