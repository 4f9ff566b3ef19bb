/*
 * Prepares the X5 web core through QbSdk and reports each outcome through InitCallback. checkInit
 * picks one of three routes: it stops early when the config disables the core; it downloads and
 * installs a core package from the config's tbsCoreUrl when a local core is requested and none is
 * present; otherwise it lets QbSdk initialise its own environment with a TbsListenerImpl attached.
 * The QbSdk init callback and TbsListenerImpl post to the same main-thread Handler, and each
 * clears that handler's queue when it runs. A finished state is stored through
 * FinAppClient.setX5InitFinished, and later checkInit calls read it to skip re-initialisation
 * unless forced.
 */
package com.syvonix.lib.applet.tbs2

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.buffer
import okio.sink
import com.syvonix.lib.applet.modules.log.FLog
import app.cookie.WebViewCookieManager
import com.syvonix.lib.applet.x5.local.X5CoreInstallListener
import com.syvonix.lib.applet.x5.local.X5CoreInstaller
import com.tencent.smtt.sdk.QbSdk
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

class TbsInitializer(private val context: Context) {

    /**
     * Lazy, so the cookie manager is only created when cookies actually have to be removed.
     */
    private val cookieManager by lazy {
        WebViewCookieManager()
    }

    /**
     * Built on the first download; connect, read and write timeouts are each 100 seconds.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().apply {
            connectTimeout(100, TimeUnit.SECONDS)
            readTimeout(100, TimeUnit.SECONDS)
            writeTimeout(100, TimeUnit.SECONDS)
        }.build()
    }

    /**
     * force bypasses the already-initialised shortcut and, on the QbSdk route, clears the
     * configured cookie domains; a null finAppConfig always takes the QbSdk route.
     */
    fun checkInit(
        force: Boolean = false,
        finAppConfig: FinAppConfig? = null,
        initCallback: InitCallback? = null
    ) {
        if (finAppConfig?.isDisableTbs == true) {
            FLog.d(TAG, "Tbs is disabled")
            initCallback?.onDisabled()
            return
        }

        // disable TBS sensitive api
        QbSdk.disableSensitiveApi()

        if (finAppConfig != null && finAppConfig.isUseLocalTbsCore) {
            // A version of 0 or below means no core is installed, so the package is fetched;
            // otherwise the core is marked finished and only onReady fires, never onInitResult.
            if (QbSdk.getTbsVersion(context) <= 0) {
                downloadX5Core(force, finAppConfig, initCallback)
            } else {
                FLog.d(TAG, "tbscore installed already")
                FinAppClient.setX5InitFinished(true)
                initCallback?.onReady()
            }
        } else {
            val canLoadX5 = QbSdk.canLoadX5(context)
            FLog.d(TAG, "Tbs canLoadX5 : $canLoadX5")
            if (canLoadX5) {
                // A core that can load and a recorded earlier success give onInitResult(true,
                // true) without running init again.
                if (!force && FinAppClient.isX5InitFinished(context)) {
                    initCallback?.onInitResult(true, true)
                    return
                }
            } else {
                // When the core cannot load, QbSdk is reset before init; with force, cookies are
                // removed here and again in onCoreInitFinished.
                QbSdk.reset(context)
                if (force) {
                    removeCookies(finAppConfig)
                }
            }

            QbSdk.setDownloadWithoutWifi(true)
            val tmpHandler = Handler(Looper.getMainLooper())
            QbSdk.setTbsListener(TbsListenerImpl(initCallback, tmpHandler))
            QbSdk.initX5Environment(context, object : QbSdk.PreInitCallback {
                override fun onViewInitFinished(isX5Core: Boolean) {
                    FLog.d(TAG, "onViewInitFinished isX5Core: $isX5Core")
                    // Clearing tmpHandler's queue drops a delayed onInstallFinished that
                    // TbsListenerImpl may still have pending on the same handler.
                    tmpHandler.post {
                        tmpHandler.removeCallbacksAndMessages(null)
                        FinAppClient.setX5InitFinished(isX5Core)
                        initCallback?.onReady()
                        FLog.d(TAG, "isX5InitFinished isX5Core: ${FinAppClient.isX5InitFinished(context)} ")
                        // canLoadX5 is the value read before init, so it can be false while
                        // isX5Core is true.
                        initCallback?.onInitResult(canLoadX5, isX5Core)
                    }
                }

                override fun onCoreInitFinished() {
                    FLog.d(TAG, "onCoreInitFinished")
                    if (force) {
                        removeCookies(finAppConfig)
                    }
                }
            })
        }
    }

    /**
     * Does nothing when the config or its domain list is null.
     */
    private fun removeCookies(finAppConfig: FinAppConfig?) {
        finAppConfig?.needToRemoveCookiesDomains?.let {
            cookieManager.removeCookies(it)
        }
    }

    /**
     * install() runs on a new thread so the caller is not blocked; success marks the core finished
     * and calls onReady, but onInstallFinished is not called on this path.
     */
    fun installLocalX5Core(fileName: String, x5CoreVersion: Int, initCallback: InitCallback?) {
        FLog.d(TAG, "installLocalX5Core")
        val tbsManager = X5CoreInstaller(context, fileName, x5CoreVersion,
            object : X5CoreInstallListener {
                override fun onSuccess() {
                    FLog.d(TAG, "installLocalX5Core success")
                    FinAppClient.setX5InitFinished(true)
                    initCallback?.onReady()
                }
            })
        Thread {
            tbsManager.install()
        }.start()
    }

    private fun downloadX5Core(
        force: Boolean,
        finAppConfig: FinAppConfig,
        initCallback: InitCallback?
    ) {
        val x5CoreVersion = 1
        val abi = Build.CPU_ABI
        // The ABI-specific name is appended to tbsCoreUrl with no separator, e.g. on "arm64-v8a"
        // the URL ends in "arm64-v8a_release.tbs" and on any other ABI it ends in
        // "armeabi_release.tbs".
        val tbsCoreFileName = finAppConfig.tbsCoreUrl + if (abi == "arm64-v8a") {
            "arm64-v8a_release.tbs"
        } else {
            "armeabi_release.tbs"
        }

        FLog.d(TAG, "initLocalX5Core，${LOCAL_X5_CORE_FILE_NAME} ${x5CoreVersion}")
        // The body is written to the .tmp file and renamed afterwards, so the final file name only
        // appears after a complete write.
        val tmpFile = File(context.cacheDir, "$LOCAL_X5_CORE_FILE_NAME.tmp")
        val file = File(context.cacheDir, LOCAL_X5_CORE_FILE_NAME)

        if (!tmpFile.exists()) {
            try {
                tmpFile.createNewFile()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        okHttpClient.newCall(
            Request.Builder()
                .apply { url(tbsCoreFileName) }
                .build()
        ).enqueue(object : Callback {
            // Every failure path reports onDownloadFinished(false) and deletes the partial
            // temporary file.
            override fun onFailure(call: Call, e: IOException) {
                FLog.e(TAG, "download x5core failed: ${e.message}")
                initCallback?.onDownloadFinished(false)
                tmpFile.delete()
            }

            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    FLog.e(TAG, "download x5core failed: ${response.code}")
                    response.close()
                    initCallback?.onDownloadFinished(false)
                    tmpFile.delete()
                    return
                }
                try {
                    // Both use blocks close the response and the file sink even when writeAll
                    // throws.
                    response.use {
                        val bufferedSink = tmpFile.sink().buffer()
                        bufferedSink.use { it.writeAll(response.body!!.source()) }
                    }
                } catch (e: IOException) {
                    FLog.e(TAG, "download x5core failed: ${e.message}")
                    initCallback?.onDownloadFinished(false)
                    tmpFile.delete()
                    return
                }
                //成功后改名
                tmpFile.renameTo(file)
                initCallback?.onDownloadFinished(true)
                FLog.d(TAG, "download x5core success")
                // Called from OkHttp's callback thread; the install itself then moves to its own
                // thread.
                installLocalX5Core(LOCAL_X5_CORE_FILE_NAME, x5CoreVersion, initCallback)
            }
        })
    }

    interface InitCallback {
        fun onReady()
        fun onDownloadFinished(success: Boolean)
        fun onInstallFinished()
        fun onDownloadProgress(i: Int)
        fun onInitResult(canLoadX5: Boolean, isX5Core: Boolean)
        fun onDisabled()
    }

    companion object {
        /**
         * Public so TbsListenerImpl logs under the same tag.
         */
        const val TAG = "TbsInitializer"
        private const val LOCAL_X5_CORE_FILE_NAME = "tbs_core_release.apk"
    }

}
