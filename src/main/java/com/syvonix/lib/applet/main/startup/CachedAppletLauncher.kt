/*
 * Starts an applet from information already held in appInfo(), without any lookup by code. After a
 * network check, it copies appInfo() into a new FinApplet and asks frameworkLoader() to check the
 * framework. It then either downloads the main package or uses the subpackage list, and finally
 * saves the info and calls launchApplet. The FinApplet and appInfo() are kept in step: the
 * framework version is written to both, and on download the file path is too. Network failures go
 * to showError, while framework and download failures go to handleFailure.
 */
package com.syvonix.lib.applet.main.startup

import app.ext.util.formatAppletText
import app.flags.NetworkStatus
import applet.event.AppletEventCallback
import com.syvonix.lib.applet.main.state.startup.StartupState
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import java.io.File

/**
 * @description 使用缓存的小程序
 * */
class CachedAppletLauncher(activity: FinAppHomeActivity, appInfo: FinAppInfo, finAppletEventCallback: AppletEventCallback) :
    StartupState(activity, appInfo, finAppletEventCallback) {

    /**
     * Every field of the FinApplet comes only from appInfo().
     */
    fun startFromCache() {
        // 检查网络
        if (!activity().let { NetworkStatus.isConnected(it) }) {
            // The tip is run through formatAppletText with config().appletText before it is shown
            // with the message.
            val msg = activity().getString(R.string.fin_applet_network_is_not_connected)
            val tip = activity().getString(R.string.fin_applet_check_network_then_start_applet)
            showError(msg, tip.formatAppletText(config().appletText))
            // Returning here means nothing is loaded, saved or launched.
            return
        }

        // 读取本地数据
        val applet = FinApplet()
        // The path is not copied here; it is filled in only by the main-package download branch
        // below.
        applet.id = appInfo().appId
        applet.codeId = appInfo().codeId
        applet.name = appInfo().appTitle
        applet.appletType = appInfo().appType
        applet.developer = appInfo().userId
        applet.developerStatus = appInfo().developerStatus
        applet.icon = appInfo().appAvatar
        applet.description = appInfo().appDescription
        applet.thumbnail = appInfo().appThumbnail
        applet.version = appInfo().appVersion
        applet.versionDescription = appInfo().appVersionDescription
        applet.sequence = appInfo().sequence
        applet.inGrayRelease = appInfo().isGrayVersion
        applet.groupId = appInfo().groupId
        applet.groupName = appInfo().groupName
        applet.info = appInfo().info
        applet.frameworkVersion = appInfo().frameworkVersion
        applet.url = appInfo().url
        applet.createdBy = appInfo().createdBy
        applet.createdTime = appInfo().createdTime
        applet.fileMd5 = appInfo().md5
        applet.packages = appInfo().packages
        applet.wechatLoginInfo = appInfo().wechatLoginInfo
        applet.appTag = appInfo().appTag
        applet.privacySettingType = appInfo().privacySettingType
        applet.packageConfig = appInfo().packageConfig

        // 检查框架是否有更新
        frameworkLoader().checkFramework(applet, true, {
            // The version reported by the framework check replaces the stored one on both objects,
            // so the saved info and the launched applet agree.
            appInfo().frameworkVersion = it.version
            applet.frameworkVersion = it.version

            // A null or empty package list means there is only a main package to download; any
            // non-empty list skips the download entirely.
            if (appInfo().packages.isNullOrEmpty()) {
                // 只有主包时，下载主包
                eventCallback().onEvent("download_applet_start", true)

                packageLoader().downloadAppletAsync(applet, object : FinSimpleCallback<File>() {
                    override fun onSuccess(file: File) {
                        // The event reports the downloaded file's length in bytes.
                        eventCallback().onEvent("download_applet_done", true, mapOf(
                            "packageSize" to file.length()
                        ))

                        // The path is set before onPackageReady so that call sees the file, and it
                        // is copied to appPath before saveAppInfo so the saved record holds it.
                        applet.path = file.absolutePath
                        onPackageReady(applet)
                        appInfo().appPath = applet.path

                        // 保存小程序信息
                        saveAppInfo(appInfo())

                        // This runs only after the info has been saved.
                        finishDownload(appInfo())

                        // 启动小程序
                        launchApplet(applet)
                    }

                    override fun onError(code: Int, message: String?) {
                        // A null message becomes an empty string, passed as both arguments.
                        handleFailure(message.orEmpty(), message.orEmpty())
                    }
                })
            } else {
                // 有分包时
                onPackageReady(applet)

                // 保存小程序信息
                saveAppInfo(appInfo())

                // In this branch appPath is never set by this class.
                finishWithoutDownload(appInfo())

                // 启动小程序
                launchApplet(applet)
            }
        }, {
            // The framework check's failure text is passed as both arguments.
            handleFailure(it, it)
        })
    }

    /**
     * Startup begins only after the base state's onStart has run.
     */
    override fun onStart() {
        super.onStart()

        startFromCache()
    }
}
