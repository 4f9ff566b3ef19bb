/*
 * Prepares an applet's files on disk before launch and reports the outcome through a
 * FinSimpleCallback on the UI thread. syncApp does its work inside an execute block and asks
 * checkAppChanged whether the stored unzipped-info record still matches the app's version, type,
 * MD5 and subpackage mode. Only on a mismatch does it clear the source directory and then either
 * just record the subpackage mode or unzip the archive, first copying it out of assets for bundled
 * applets. saveUnzippedInfo writes the record after that work, so a later call with unchanged data
 * skips straight to success. Progress code 103 is sent before unzipping and 104 after it.
 */
package com.syvonix.lib.applet.downloader

import android.content.Context
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.core.async.execute
import com.syvonix.lib.applet.core.async.runOnUiThread
import com.syvonix.lib.applet.core.packages.AppRuntimeConfig
import com.syvonix.lib.applet.ext.common.formatMessage
import app.context.AppEnvContext as FinAppContextInner
import com.syvonix.lib.applet.main.FinAppContextProvider
import app.context.isLocalAssetsApplet
import com.syvonix.lib.applet.model.FinAppUnzippedInfo
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.log.FLog
import app.util.AppStorageUtil
import com.syvonix.lib.applet.utils.FileDownloadUtil
import app.util.FileUtils
import app.util.HexUtils
import com.syvonix.lib.applet.utils.RequestCallback
import java.io.File
import java.io.IOException

class AppSyncManager {

    fun syncApp(context: Context, appInfo: FinAppInfo, callback: FinSimpleCallback<Any?>) {
        // Every outcome goes through this lambda onto the UI thread; a failure is forwarded with
        // its own code only when both errorCode and errorMsg are present, so the unzip onFailure
        // path, which passes two nulls, arrives as -1 with an empty message.
        val handler: (result: Boolean, errorCode: Int?, errorMsg: String?) -> Unit = { result, errorCode: Int?, errorMsg: String? ->
            context.runOnUiThread {
                if (result) {
                    callback.onSuccess(null)
                } else {
                    if (errorCode != null && errorMsg != null) {
                        callback.onError(errorCode, errorMsg)
                    } else {
                        callback.onError(-1, "")
                    }
                }
            }
        }
        execute {
            val appId = appInfo.appId ?: ""
            val appType = appInfo.appType ?: ""
            val appVersion = appInfo.appVersion ?: ""
            val appMd5 = appInfo.md5 ?: ""
            val appPath = appInfo.appPath
            val storeName = appInfo.finStoreConfig.storeName
            val isLocalAssets = appInfo.isLocalAssetsApplet()
            val frameworkVersion = appInfo.frameworkVersion
            val packages = appInfo.packages
            // The cast requires the context to implement FinAppContextProvider with an
            // AppEnvContext as its appContext; any other context throws ClassCastException inside
            // the background block.
            val appRuntimeConfig: AppRuntimeConfig = ((context as FinAppContextProvider).appContext as FinAppContextInner).navigator
            // This per-store, per-framework-version, per-app directory is what gets wiped and
            // refilled below.
            val path = AppStorageUtil.getSourceDir(context, storeName, frameworkVersion, appId).absolutePath
            // In subpackage mode nothing is unzipped here: bundled applets hand their packages and
            // the handler to loadPackages, while other applets only have stale files removed and
            // the record rewritten with subpackagesLoad set to true.
            if (appRuntimeConfig.isSubpackageEnabled) {
                if (packages.isNullOrEmpty()) {
                    handler(false, 15022, context.getString(R.string.fin_applet_package_json_null))
                } else if (isLocalAssets) {
                    appRuntimeConfig.loadPackages(packages, handler)
                } else {
                    if (checkAppChanged(context, appId, appType, appVersion, appMd5, storeName, frameworkVersion, true)) {
                        FileUtils.deleteFile(path)
                        saveUnzippedInfo(context, appId, appType, appVersion, appMd5, storeName, frameworkVersion, true)
                        handler(true, null, null)
                    } else {
                        handler(true, null, null)
                    }
                }
            } else {
                // Passing false means a record left by the subpackage branch counts as changed, so
                // switching modes forces a fresh unzip.
                if (checkAppChanged(context, appId, appType, appVersion, appMd5, storeName, frameworkVersion, false)) {
                    var usedAppPath = appPath
                    // 本地 assets 中的小程序该如何安装
                    if (isLocalAssets) {
                        try {
                            // The bundled archive is looked up by id, so appId "demo" opens
                            // "demo.zip" from assets and copies it under the app's version path.
                            val assetsAppName = "$appId.zip"
                            val assetsApplet = context.assets.open(assetsAppName)
                            // 将 assets 小程序拷贝到下载目录下
                            usedAppPath = AppStorageUtil.getAppVersionPath(context, appInfo) + assetsAppName
                            FileUtils.writeStreamToFile(assetsApplet, usedAppPath)
                        } catch (ex: IOException) {
                            ex.printStackTrace()
                            // A failed copy clears the path so the blank check below reports error
                            // 15023.
                            usedAppPath = null
                        }
                    }

                    if (usedAppPath.isNullOrBlank()) {
                        handler(false, 15023, context.getString(R.string.fin_applet_path_null).formatMessage())
                    } else {
                        // The old contents are removed first so files from a previous version
                        // cannot mix with the new ones.
                        FileUtils.deleteFile(path)
                        callback.onProgress(103, null)
                        // The third argument is the MD5 text of "miniprogram" followed by the
                        // appId.
                        FileDownloadUtil.unzipApplet(usedAppPath!!, path, HexUtils.md5Text("miniprogram$appId"), callback = object : RequestCallback {
                            override fun onSuccess() {
                                FLog.d("FinAppSyncManager", "onSuccess")
                                // Progress 104 carries the archive size in bytes as a string.
                                callback.onProgress(104, File(usedAppPath!!).length().toString())
                                handler(true, null, null)
                                // The record is written only on success, so after a failed unzip
                                // no new record exists and the next call retries.
                                saveUnzippedInfo(context, appId, appType, appVersion, appMd5, storeName, frameworkVersion, false)
                            }

                            override fun onStarted() {
                                FLog.d("FinAppSyncManager", "onStarted")
                            }

                            override fun onFailure(error: String?) {
                                FLog.d("FinAppSyncManager", "onFailure : $error")
                                handler(false, null, null)
                            }
                        })
                    }
                } else {
                    FLog.d("FinAppSyncManager", "The applet archive file does not need to be unzipped once again")
                    handler(true, null, null)
                }
            }
        }
    }

    private fun checkAppChanged(context: Context, appId: String, appType: String, appVersion: String, appMd5: String, storeName: String, frameworkVersion: String, subpackagesLoad: Boolean): Boolean {
        val info = AppStorageUtil.readUnzippedInfo(context, storeName, frameworkVersion, appId)
        // The record is picked by appId and frameworkVersion; a missing record or any difference
        // in version, type, MD5 or subpackage flag counts as changed.
        return info == null || info.appVersion != appVersion || info.appType != appType || info.appMd5 != appMd5 || info.isSubpackagesLoad != subpackagesLoad
    }

    private fun saveUnzippedInfo(context: Context, appId: String, appType: String, appVersion: String, appMd5: String, storeName: String, frameworkVersion: String, subpackagesLoad: Boolean) {
        AppStorageUtil.saveUnzippedInfo(context, storeName, frameworkVersion, appId, FinAppUnzippedInfo(appId, appType, appVersion, appMd5, subpackagesLoad))
    }
}
