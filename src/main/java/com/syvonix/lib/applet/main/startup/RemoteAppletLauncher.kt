/*
 * Starts an applet by first fetching its details from appletService() by codeId, then loading and
 * launching it. It seeds an expected app ID and fetches the applet. It copies the returned fields
 * into currentAppInfo() and saves them, then follows the same framework-check,
 * download-or-subpackage and launchApplet path as the cached launcher. In the same success
 * callback it also starts a group launch chosen by isNeedCrt. The local expectAppId is shared
 * between the method body and the fetch callback, where it is overwritten with the server's ID.
 * Download failures go to handleFailure; the network, fetch and framework failures go to
 * showError.
 */
package com.syvonix.lib.applet.main.startup

import app.ext.util.formatAppletText
import app.ext.util.ValueUtils.orDefault
import app.flags.NetworkStatus
import applet.event.AppletEventCallback
import com.syvonix.lib.applet.main.state.startup.StartupState
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import java.io.File

/**
 * @description 远程启动
 * */
class RemoteAppletLauncher(activity: FinAppHomeActivity, appInfo: FinAppInfo, finAppletEventCallback: AppletEventCallback) :
    StartupState(activity, appInfo, finAppletEventCallback) {

    /**
     * 获取小程序信息并启动
     * */
    fun fetchAppletInfo() {
        // The activity is captured once for the network check; the fetch error callback calls
        // activity() again.
        val activity = activity()

        // 检查网络
        if (!activity.let { NetworkStatus.isConnected(it) }) {
            val msg = activity.getString(R.string.fin_applet_network_is_not_connected)
            val tip = activity.getString(R.string.fin_applet_check_network_then_start_applet)
            showError(msg, tip.formatAppletText(config().appletText))
            return
        }

        // 获取期望的小程序ID
        val appId = currentAppInfo().appId.orEmpty()
        // expectAppId is seeded from orDefault(appId, codeId) and written back before the fetch,
        // so currentAppInfo() holds it even if the fetch fails.
        val codeId = currentAppInfo().codeId.orEmpty()
        var expectAppId = orDefault(appId, codeId)
        currentAppInfo().appId = expectAppId

        // 基础信息
        val appType = currentAppInfo().appType.orEmpty()
        val finStoreConfig = currentAppInfo().finStoreConfig
        val cryptInfo = currentAppInfo().cryptInfo.orEmpty()

        // 开始获取小程序信息
        eventCallback().onEvent("get_applet_info_start", true)

        // 获取小程序信息
        appletService().fetchAppletByCode(codeId, appType, cryptInfo, null, onSuccess = { applet ->
            eventCallback().onEvent("get_applet_info_done", true)

            // 修复小程序ID
            if (applet.id.isNullOrBlank()) {
                // When the server returns a blank ID, the expected ID is used instead; expectAppId
                // then takes the applet's final ID, which is also used for the codeId mapping.
                applet.id = expectAppId
            }
            expectAppId = applet.id

            currentAppInfo().appId = expectAppId
            currentAppInfo().codeId = orDefault(applet.codeId, codeId)
            currentAppInfo().userId = applet.developer
            currentAppInfo().developerStatus = applet.developerStatus
            currentAppInfo().appAvatar = applet.icon
            currentAppInfo().appDescription = applet.description
            currentAppInfo().appTitle = applet.name
            currentAppInfo().appThumbnail = applet.thumbnail
            currentAppInfo().appVersion = applet.version
            currentAppInfo().appVersionDescription = applet.versionDescription
            currentAppInfo().sequence = applet.sequence
            currentAppInfo().isGrayVersion = applet.inGrayRelease
            currentAppInfo().groupId = applet.groupId
            currentAppInfo().groupName = applet.groupName
            currentAppInfo().info = applet.info
            currentAppInfo().frameworkVersion = applet.frameworkVersion
            currentAppInfo().createdBy = applet.createdBy
            currentAppInfo().createdTime = applet.createdTime
            currentAppInfo().md5 = applet.fileMd5
            currentAppInfo().packages = applet.packages
            currentAppInfo().wechatLoginInfo = applet.wechatLoginInfo
            currentAppInfo().appTag = applet.appTag
            currentAppInfo().privacySettingType = applet.privacySettingType
            currentAppInfo().projectType = applet.projectType
            currentAppInfo().packageConfig = applet.packageConfig

            if (appId.isBlank()) {
                // codeId -> appId 的映射
                setupAppId(codeId, expectAppId)
            }

            // 保存小程序信息
            saveAppInfo(currentAppInfo())

            // 检查框架是否有更新
            frameworkLoader().checkFramework(applet, true, {
                // The framework check's version overrides the one just copied from the server, on
                // both objects.
                currentAppInfo().frameworkVersion = it.version
                applet.frameworkVersion = it.version

                // The package list was copied from applet.packages above, so this tests the
                // server's answer.
                if (currentAppInfo().packages.isNullOrEmpty()) {
                    // 只有主包时，下载主包
                    eventCallback().onEvent("download_applet_start", true)

                    packageLoader().downloadAppletAsync(applet, object : FinSimpleCallback<File>() {
                        override fun onSuccess(file: File) {
                            // The event reports the downloaded file's size in bytes.
                            eventCallback().onEvent("download_applet_done", true, mapOf(
                                "packageSize" to file.length()
                            ))

                            // The path must be set before onPackageReady and copied to appPath
                            // before the second saveAppInfo, so both see the downloaded file.
                            applet.path = file.absolutePath
                            onPackageReady(applet)
                            currentAppInfo().appPath = applet.path

                            // 保存小程序信息
                            saveAppInfo(currentAppInfo())

                            // This runs only after the second save.
                            finishDownload(currentAppInfo())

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

                    // There is no save in this branch; the last saveAppInfo for this path is the
                    // one made before checkFramework.
                    finishWithoutDownload(currentAppInfo())

                    // 启动小程序
                    launchApplet(applet)
                }
            }, { message ->
                showError(message, message)
            })

            if (applet.isNeedCrt) {
                // This line is reached once checkFramework returns and is not tied to its success
                // or failure callbacks; isNeedCrt only picks which launch gets the same groupId.
                launchCrtGroup(applet.groupId)
            } else {
                // This is the same group launch without the isNeedCrt variant.
                launchGroup(applet.groupId)
            }
        }, { error ->
            showError(error.getErrorTitle(activity()), error.getErrorMsg(activity()))
        })
    }

    /**
     * The fetch starts only after the base state's onStart has run.
     */
    override fun onStart() {
        super.onStart()

        fetchAppletInfo()
    }
}
