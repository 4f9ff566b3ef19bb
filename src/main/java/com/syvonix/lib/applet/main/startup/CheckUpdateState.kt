/*
 * Starts an applet at once from its stored local copy, then checks the server for a newer version
 * and installs it when needed. startAppThenCheckUpdate copies the stored FinApplet into the shared
 * app info and launches it, fetching the framework first if the local package is incomplete. After
 * 500 ms it fetches the remote record, merges descriptive fields into localApplet and decides
 * whether the package must be reinstalled. A reinstall downloads either the whole package or its
 * subpackages, then merges the result through onInfoSync and reports it via onAppletUpdated.
 * Failures go to onUpdateFailed or onCheckError, and each stage is reported to the state listener.
 */
package com.syvonix.lib.applet.main.startup

import applet.event.AppletEventCallback as FinAppletEventCallback
import com.syvonix.lib.applet.main.state.startup.StartupState
import app.ext.util.ValueUtils
import app.util.AppStorageUtil
import app.util.FileUtils
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.HandlerUtil
import java.io.File

internal class CheckUpdateState(
    activity: FinAppHomeActivity,
    appInfo: FinAppInfo,
    local: FinApplet,
    finAppletEventCallback: FinAppletEventCallback
) : StartupState(activity, appInfo, finAppletEventCallback) {
    /**
     * Stored record that this state reads, mutates and saves throughout; onInfoSync writes into
     * it, and the later app info copies read from it.
     */
    private val localApplet = local

    /**
     * Used for the first launch from local data: reports the applet as started with both flags
     * false, then reports that no update was applied.
     */
    private fun launchAppWithoutUpdate(appInfo: FinAppInfo) {
        startApplet(appInfo) {
            getStateListener().onAppletStarted(false, false)
            getStateListener().onUpdateChecked(false)
        }
    }

    /**
     * Used after the remote check; isUpdate tells whether a reinstall follows. Unlike the local
     * path, it does not call onUpdateChecked, which is left to onAppletUpdated once a download
     * finishes.
     */
    private fun launchAppForUpdate(appInfo: FinAppInfo, isUpdate: Boolean) {
        startApplet(appInfo) {
            getStateListener().onAppletStarted(true, isUpdate)
        }
    }

    /**
     * Reached only for remote fetch error codes 4 or 5; the first argument passed to onCheckError
     * is always true here.
     */
    private fun showErrorMessage(title: String, errorMsg: String) {
        getStateListener().onCheckError(true, title, errorMsg)
    }

    /**
     * Pushes the refreshed info into the loader before reporting a positive update check; called
     * from composed only after a download succeeds.
     */
    override fun onAppletUpdated(finAppInfo: FinAppInfo) {
        getAppletLoader().applyAppInfo(finAppInfo)
        getStateListener().onUpdateChecked(true)
    }

    /**
     * Entering this state begins the launch-then-check sequence straight away.
     */
    override fun onStart() {
        super.onStart()
        this.startAppThenCheckUpdate()
    }

    /**
     * When called from localError, title and message carry the same download error text.
     */
    override fun onUpdateFailed(title: String, message: String) {
        getStateListener().onUpdateError(true, title, message)
    }

    /**
     * Two phases: a synchronous launch from local data, then a delayed remote check that may
     * download and install a newer package.
     */
    fun startAppThenCheckUpdate() {
        FLog.d("CheckUpdateState", "startAppThenCheckUpdate start")
        // Overwrites localApplet with a fetched record and saves it. timeLastUsed is assigned
        // twice, so the current time wins. A null fileMd5 becomes an empty string.
        val onInfoSync: (FinApplet) -> Unit = {
            localApplet.id = it.id
            localApplet.description = it.description
            localApplet.appletType = it.appletType
            localApplet.developer = it.developer
            localApplet.developerStatus = it.developerStatus
            localApplet.groupId = it.groupId
            localApplet.groupName = it.groupName
            localApplet.icon = it.icon
            localApplet.info = it.info
            localApplet.name = it.name
            localApplet.thumbnail = it.thumbnail
            localApplet.timeLastUsed = it.timeLastUsed
            localApplet.url = it.url
            localApplet.timeLastUsed = System.currentTimeMillis()
            localApplet.version = it.version
            localApplet.versionDescription = it.versionDescription
            localApplet.sequence = it.sequence
            localApplet.fileMd5 = it.fileMd5 ?: ""
            localApplet.apiUrl = it.apiUrl
            localApplet.frameworkVersion = it.frameworkVersion
            localApplet.inGrayRelease = it.inGrayRelease
            localApplet.path = it.path
            localApplet.isNeedCrt = it.isNeedCrt
            localApplet.packages = it.packages
            localApplet.createdBy = it.createdBy
            localApplet.createdTime = it.createdTime
            localApplet.wechatLoginInfo = it.wechatLoginInfo
            localApplet.appTag = it.appTag
            localApplet.privacySettingType = it.privacySettingType
            localApplet.projectType = it.projectType
            localApplet.packageConfig = it.packageConfig
            localApplet.extInfo = it.extInfo
            if (!it.hashcode.isNullOrEmpty()) {
                // Only a non-empty incoming hashcode replaces the stored one, so a missing value
                // keeps the old hash.
                localApplet.hashcode = it.hashcode
            }
            saveApplet(localApplet)
        }
        // Copies the stored record into the shared app info, so the immediate launch uses what is
        // already on disk.
        getAppInfo().appId = localApplet.id
        getAppInfo().codeId = localApplet.codeId
        getAppInfo().appType = localApplet.appletType
        getAppInfo().userId = localApplet.developer
        getAppInfo().developerStatus = localApplet.developerStatus
        getAppInfo().appPath = localApplet.path
        getAppInfo().appAvatar = localApplet.icon
        getAppInfo().appDescription = localApplet.description
        getAppInfo().appTitle = localApplet.name
        getAppInfo().appThumbnail = localApplet.thumbnail
        getAppInfo().appVersion = localApplet.version
        getAppInfo().appVersionDescription = localApplet.versionDescription
        getAppInfo().sequence = localApplet.sequence
        getAppInfo().grayVersion = localApplet.inGrayRelease
        getAppInfo().groupId = localApplet.groupId
        getAppInfo().groupName = localApplet.groupName
        getAppInfo().info = localApplet.info
        getAppInfo().frameworkVersion = localApplet.frameworkVersion
        getAppInfo().createdBy = localApplet.createdBy
        getAppInfo().createdTime = localApplet.createdTime
        getAppInfo().md5 = localApplet.fileMd5
        getAppInfo().packages = localApplet.packages
        getAppInfo().wechatLoginInfo = localApplet.wechatLoginInfo
        getAppInfo().appTag = localApplet.appTag
        getAppInfo().privacySettingType = localApplet.privacySettingType
        getAppInfo().projectType = localApplet.projectType
        getAppInfo().packageConfig = localApplet.packageConfig

        // A null framework version is checked as an empty string. When the package is complete for
        // this storage key, the app launches without any framework fetch.
        if (AppStorageUtil.isPackageComplete(
                activity(), getAppletLoader().getStorageKey(),
                localApplet.frameworkVersion ?: ""
            )
        ) {
            launchAppWithoutUpdate(getAppInfo())
        } else {
            // Both callbacks launch, so the local start happens whether or not the framework fetch
            // succeeds; only success records the new framework version.
            getFrameworkManager().getFramework(localApplet, false, getAppInfo().extInfo, {
                getAppInfo().frameworkVersion = it.version
                launchAppWithoutUpdate(getAppInfo())
            }, {
                launchAppWithoutUpdate(getAppInfo())
            })
        }
        FLog.d("CheckUpdateState", "startAppThenCheckUpdate AFTER onSyncDownloadedAppletInfo")
        // Reports the local record before any network result arrives.
        notifyAppletInfo(localApplet)
        // Posted on the main handler 500 ms later, so the remote check runs after the local launch
        // has been requested.
        HandlerUtil.mainHandler().postDelayed({
            getEventCallback().onEvent("get_applet_info_start", false)
            // Null appId or appType is sent as an empty string. The first lambda handles the
            // fetched record and the second handles fetch errors.
            getAppletApi().fetchGrayApplet(
                getAppInfo().appId ?: "",
                getAppInfo().appType ?: "",
                getAppInfo().sequence,
                localApplet,
                getAppInfo().grayAppletVersionConfigs,
                getAppInfo().extInfo, { finApplet ->
                    FLog.d("CheckUpdateState", "startAppThenCheckUpdate getAppletInfo onSuccess")
                    getEventCallback().onEvent("get_applet_info_done", false)
                    // Only descriptive fields are merged here. Version, sequence, fileMd5, path,
                    // packages and frameworkVersion keep their installed values, so the comparison
                    // below still sees what is on disk.
                    getAppInfo().info = finApplet.info
                    localApplet.id = finApplet.id
                    localApplet.description = finApplet.description
                    localApplet.appletType = finApplet.appletType
                    localApplet.developer = finApplet.developer
                    localApplet.developerStatus = finApplet.developerStatus
                    localApplet.groupId = finApplet.groupId
                    localApplet.groupName = finApplet.groupName
                    localApplet.icon = finApplet.icon
                    localApplet.info = finApplet.info
                    localApplet.name = finApplet.name
                    localApplet.thumbnail = finApplet.thumbnail
                    localApplet.timeLastUsed = finApplet.timeLastUsed
                    localApplet.url = finApplet.url
                    localApplet.versionDescription = finApplet.versionDescription
                    localApplet.apiUrl = finApplet.apiUrl
                    localApplet.inGrayRelease = finApplet.inGrayRelease
                    localApplet.isNeedCrt = finApplet.isNeedCrt
                    localApplet.createdBy = finApplet.createdBy
                    localApplet.createdTime = finApplet.createdTime
                    localApplet.wechatLoginInfo = finApplet.wechatLoginInfo
                    localApplet.appTag = finApplet.appTag
                    localApplet.privacySettingType = finApplet.privacySettingType
                    localApplet.projectType = finApplet.projectType
                    localApplet.packageConfig = finApplet.packageConfig
                    localApplet.extInfo = finApplet.extInfo
                    // True means the installed package is stale and must be downloaded again.
                    val isInstallPackage: Boolean = when {
                        localApplet.packages.isNullOrEmpty() -> {
                            //原来没有分包
                            when {
                                // Without previous subpackages, a reinstall is needed if the
                                // remote record now has packages or its version or sequence
                                // changed. Otherwise the stored MD5 is compared with the remote
                                // MD5 and with the MD5 of the actual file at localApplet.path, so
                                // a corrupted file also triggers a reinstall.
                                !finApplet.packages.isNullOrEmpty() || localApplet.version != finApplet.version || localApplet.sequence != finApplet.sequence -> {
                                    true
                                }
                                else -> {
                                    (localApplet.fileMd5 ?: "") != finApplet.fileMd5 || localApplet.fileMd5 != FileUtils.getFileMd5(File(localApplet.path))
                                }
                            }
                        }
                        else -> {
                            //原来有分包
                            when {
                                // With previous subpackages, a reinstall is needed if the remote
                                // record dropped packages or its version or sequence changed.
                                // Otherwise each remote package is matched to the local package of
                                // the same name. For example, local [main:a] against remote
                                // [main:a, sub:b] gives no local match for sub, and null != b
                                // yields true.
                                finApplet.packages.isNullOrEmpty() || localApplet.version != finApplet.version || localApplet.sequence != finApplet.sequence -> {
                                    true
                                }
                                else -> {
                                    (localApplet.fileMd5
                                        ?: "") != finApplet.fileMd5 || finApplet.packages.orEmpty().any { newPackage ->
                                        localApplet.packages.orEmpty().firstOrNull { localPackage ->
                                            localPackage.name == newPackage.name
                                        }?.fileMd5 != newPackage.fileMd5
                                    }
                                }
                            }
                        }
                    }
                    // The remote hashcode is adopted now only when nothing will be reinstalled.
                    // Otherwise onInfoSync adopts it after the download succeeds.
                    if (!finApplet.hashcode.isNullOrEmpty() && !isInstallPackage) {
                        localApplet.hashcode = finApplet.hashcode
                    }
                    // Saved before launching, so the merged descriptive fields persist even if a
                    // later download fails.
                    saveApplet(localApplet)
                    if (isInstallPackage) {
                        launchAppForUpdate(getAppInfo(), true)
                    } else {
                        FLog.d("CheckUpdateState", "The applet already exists, it does not need to be updated")
                        launchAppForUpdate(getAppInfo(), false)
                    }
                    // Everything below runs only when the framework fetch for the remote record
                    // succeeds. On failure nothing is downloaded.
                    getFrameworkManager().getFramework(finApplet, false, getAppInfo().extInfo, {
                        val frameworkVersion = it.version
                        // Persists the new framework version only when it differs from the stored
                        // one. Used when no reinstall is needed and when a download fails.
                        val mayUpdateFramework = {
                            if (localApplet.frameworkVersion != frameworkVersion) {
                                localApplet.frameworkVersion = it.version
                                saveApplet(localApplet)
                            }
                        }
                        // Runs after a successful install. It stamps the remote record with the
                        // framework version, the current time and a path (the downloaded file, or
                        // the existing local path), then merges it through onInfoSync and
                        // refreshes the app info from the merged localApplet. Only a full download
                        // passes isFrameUpdate = true, which re-sends the applet info.
                        val composed = { file: File?, isFrameUpdate: Boolean ->
                            finApplet.frameworkVersion = frameworkVersion
                            finApplet.timeLastUsed = System.currentTimeMillis()
                            if (file != null) {
                                finApplet.path = file.absolutePath
                            } else {
                                finApplet.path = localApplet.path
                            }
                            onInfoSync(finApplet)
                            getAppInfo().appVersion = localApplet.version
                            getAppInfo().sequence = localApplet.sequence
                            getAppInfo().md5 = localApplet.fileMd5
                            getAppInfo().appPath = localApplet.path
                            getAppInfo().packages = localApplet.packages
                            onAppletUpdated(getAppInfo())
                            if (isFrameUpdate) {
                                notifyAppletInfo(localApplet)
                            }
                        }
                        // Still saves the framework version, then reports the message as both
                        // title and text. An empty string is used when the downloader gives null.
                        val localError = { msg: String ->
                            mayUpdateFramework()
                            onUpdateFailed(msg, msg)
                        }
                        if (isInstallPackage) {
                            // A remote record without packages is downloaded as one file.
                            // Otherwise only its subpackages are fetched.
                            if (finApplet.packages.isNullOrEmpty()) {
                                getEventCallback().onEvent("download_applet_start", false)
                                getAppletDownloader().downloadAppletAsync(
                                    finApplet,
                                    object : FinSimpleCallback<File>() {
                                        override fun onError(code: Int, msg: String?) {
                                            localError.invoke(msg ?: "")
                                        }

                                        override fun onSuccess(file: File) {
                                            getEventCallback().onEvent(
                                                "download_applet_done",
                                                false,
                                                mapOf("packageSize" to file.length())
                                            )
                                            FLog.d(
                                                "CheckUpdateState",
                                                "startAppThenCheckUpdate after update download framework.version=$frameworkVersion"
                                            )
                                            // Full download: the new file's absolute path becomes
                                            // the applet path.
                                            composed(file, true)
                                        }
                                    }
                                )
                            } else {
                                // The file handed to onSuccess is ignored here, and the stored
                                // local path is kept.
                                downloadSubpackages(
                                    finApplet,
                                    getAppInfo().startParams,
                                    object : FinSimpleCallback<File>() {
                                        override fun onSuccess(file: File) {
                                            FLog.d(
                                                "CheckUpdateState",
                                                "Pre downloadSubpackage onSuccess"
                                            )
                                            composed(null, false)
                                        }

                                        override fun onError(code: Int, msg: String?) {
                                            FLog.d(
                                                "CheckUpdateState",
                                                "Pre downloadSubpackage onError $code, $msg"
                                            )
                                            localError.invoke(msg ?: "")
                                        }
                                    })
                            }
                        } else {
                            // No reinstall: only the framework version may change.
                            mayUpdateFramework()
                        }

                        // Follows the remote isNeedCrt flag for its group. This runs right after
                        // any download is started, without waiting for it to finish.
                        if (finApplet.isNeedCrt) {
                            requireCertificate(finApplet.groupId)
                        } else {
                            releaseCertificate(finApplet.groupId)
                        }
                    }, {
                        // A framework failure is only logged; the listener hears nothing and no
                        // update happens.
                        FLog.d("CheckUpdateState", "getFramework failed : $it")
                    })
                },
                {
                    FLog.e(
                        "CheckUpdateState",
                        "startAppThenCheckUpdate startApp local not null getAppletInfo error : ${it.error}"
                    )
                    // Only error codes 4 and 5 are shown to the user. Any other fetch error is
                    // logged, and the local launch stands without notice.
                    if (ValueUtils.matches(it.errorCode, 4) || ValueUtils.matches(it.errorCode, 5)) {
                        showErrorMessage(
                            it.getErrorTitle(activity()),
                            it.getErrorMsg(activity())
                        )
                    }
                })
        }, 500)

    }
}
