/*
 * Starts an applet that must be fetched over the network: after a connectivity check it sets up a
 * ParallelGetter with an applet-info task, a package-download task and, unless a non-empty
 * framework info file is already stored, a framework-info task, then starts it. Applet-info
 * success copies the server record into appInfo, saves it and starts the applet's group. Task and
 * listener failures go to showError or showAppletError. On overall success the file path and
 * framework version go onto the applet and appInfo before onAppletReady runs.
 */
package app.home.state

import applet.entry.OptionalPair
import applet.event.AppletEventCallback
import app.ext.util.ValueUtils.orDefault
import app.ext.util.replaceAppletName
import app.flags.isConnected
import app.util.AppStorageUtil
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.loader.ParallelGetter
import com.syvonix.lib.applet.main.state.startup.StartupState
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import java.io.File

/**
 * Unlike the plain state classes here, this one does no work in an init block; loading begins only
 * when onCreate is called.
 */
class NormalDownloadState(
    activity: FinAppHomeActivity,
    appInfo: FinAppInfo,
    finAppletEventCallback: AppletEventCallback
) : StartupState(activity, appInfo, finAppletEventCallback) {

    private fun loadApplet() {
        // Without a connection nothing is queued on the getter; only an error screen is shown,
        // with the applet name substituted into its hint text.
        if (!activity.isConnected()) {
            showError(activity.getString(R.string.fin_applet_network_is_not_connected),
                activity.getString(R.string.fin_applet_check_network_then_start_applet).replaceAppletName(finAppConfig.appletText))
            return
        }
        val appId = appInfo.appId ?: ""
        // The task objects below read these copies rather than the appInfo fields, which the info
        // task itself overwrites on success.
        val _appId: String = appId
        var _appType: String = appInfo.appType ?: ""
        val sequence = appInfo.sequence
        val finStoreConfig = appInfo.finStoreConfig
        val grayVersion = appInfo.grayAppletVersionConfigs
        val parallelGetter = ParallelGetter()

        // Its load takes no input (Unit) and yields the FinApplet record that the download and
        // framework tasks take as their parameter type.
        parallelGetter.setGetAppletInfoTask(object : ParallelGetter.Task<Unit, FinApplet, ApiError>() {
            override fun load(params: Unit): OptionalPair<FinApplet, ApiError> {
                eventCallback.onEvent("get_applet_info_start", true)
                return appletService().fetchApplet(_appId, _appType, sequence, null, grayVersion, appInfo.extInfo)
            }

            override fun onSuccess(result: FinApplet) {
                FLog.d("NormalDownloadState", "setPreGetAppletInfoTask onSuccess ")
                eventCallback.onEvent("get_applet_info_done", true)
                // Every field of appInfo is refreshed from the server record before updateAppInfo
                // stores it, so later steps see the server's version, sequence, md5 and packages.
                appInfo.appId = orDefault(result.id, _appId)
                appInfo.codeId = result.codeId
                appInfo.userId = result.developer
                appInfo.developerStatus = result.developerStatus
                appInfo.appAvatar = result.icon
                appInfo.appDescription = result.description
                appInfo.appTitle = result.name
                appInfo.appThumbnail = result.thumbnail
                appInfo.appVersion = result.version
                appInfo.appVersionDescription = result.versionDescription
                appInfo.sequence = result.sequence
                appInfo.grayVersion = result.inGrayRelease
                appInfo.groupId = result.groupId
                appInfo.groupName = result.groupName
                appInfo.info = result.info
                appInfo.frameworkVersion = result.frameworkVersion
                appInfo.createdBy = result.createdBy
                appInfo.createdTime = result.createdTime
                appInfo.md5 = result.fileMd5
                appInfo.packages = result.packages
                appInfo.wechatLoginInfo = result.wechatLoginInfo
                appInfo.appTag = result.appTag
                appInfo.privacySettingType = result.privacySettingType
                appInfo.projectType = result.projectType
                appInfo.packageConfig = result.packageConfig
                appInfo.extInfo = result.extInfo
                updateAppInfo(appInfo)
                // Which group start runs is chosen by the record's isNeedCrt flag, and both
                // receive the record's groupId.
                if (result.isNeedCrt) {
                    startCrtGroup(result.groupId)
                } else {
                    startGroup(result.groupId)
                }
            }

            override fun onError(error: ApiError) {
                showError(error.getErrorTitle(activity), error.getErrorMsg(activity))
            }
        })

        parallelGetter.setDownloadAppletTask(object : ParallelGetter.DownloadAppletTask() {
            override fun onResult(params: FinApplet, success: Boolean, error: ApiError?) {
                // Only failures are handled here; a null error still reaches showAppletError, with
                // its title and message replaced by empty strings.
                if (!success) {
                    showAppletError(error?.getErrorTitle(activity) ?: "", error?.getErrorMsg(activity) ?: "")
                }
            }

            override fun downloadPackage(params: FinApplet): OptionalPair<File, ApiError> {
                eventCallback.onEvent("download_applet_start", true)
                return downloadService().download(params)
            }

            override fun onSuccess(result: ParallelGetter.AppletStats) {
                // packageSize is the downloaded file's byte length, or null when the stats carry
                // no file.
                eventCallback.onEvent("download_applet_done", true, mapOf("packageSize" to result.file?.length()))
            }

            override fun onError(error: ApiError) {
                FLog.d("NormalDownloadState", "ParallelGetter.DownloadAppletTask onFailure $error")
            }
        })

        // May return null, which the check below treats the same as a missing or empty file.
        val frameworkFile = AppStorageUtil.getOrCreateInfoFile(activity, container.frameworkInfoKey())

        // Fetch the framework info only when no cached, non-empty info file is available
        if (frameworkFile == null || !frameworkFile.exists() || frameworkFile.length() <= 0) {
            // Its load takes a FinApplet and returns the framework info, whose version is copied
            // into appInfo.
            parallelGetter.setGetFrameworkTask(object : ParallelGetter.Task<FinApplet, FrameworkInfo, ApiError>() {

                override fun load(params: FinApplet): OptionalPair<FrameworkInfo, ApiError> {
                    return frameworkService().fetchFrameworkInfo(params, true, appInfo.extInfo)
                }

                override fun onSuccess(result: FrameworkInfo) {
                    appInfo.frameworkVersion = result.version
                }

                override fun onError(error: ApiError) {
                    showError(error.getErrorTitle(activity), error.getErrorMsg(activity))
                }
            })
        } else {
            // A cached file replaces the framework task, so no framework request is queued in this
            // branch.
            parallelGetter.setFrameworkFile(frameworkFile)
        }

        parallelGetter.start(object : ParallelGetter.GetterListener {
            override fun onFrameworkError(apiError: ApiError) {
                FLog.d("NormalDownloadState", "onGetFrameworkException $apiError")
                showError(apiError.getErrorTitle(activity), apiError.getErrorMsg(activity))
            }

            override fun onAppletError(apiError: ApiError) {
                FLog.d("NormalDownloadState", "onGetAppletException $apiError")
                showAppletError(apiError.getErrorTitle(activity), apiError.getErrorMsg(activity))
            }

            override fun onSuccess(applet: FinApplet, info: FrameworkInfo?, stats: ParallelGetter.AppletStats) {
                // This overwrites any frameworkVersion set earlier, including the one from the
                // applet record; it becomes null when info is null.
                appInfo.frameworkVersion = info?.version
                applet.frameworkVersion = appInfo.frameworkVersion
                // With no downloaded file, neither the applet path nor appInfo.appPath is changed.
                if (stats.file != null) {
                    applet.path = stats.file?.absolutePath
                    appInfo.appPath = applet.path
                }
                setApplet(applet)
                // Sub-packaged applets go through onSubPackaged without updateAppInfo or onLoaded
                // here; in both cases onAppletReady runs afterwards.
                if (stats.isSubPackaged) {
                    onSubPackaged(appInfo)
                } else {
                    updateAppInfo(appInfo)
                    onLoaded(appInfo)
                }
                onAppletReady(applet)
            }
        })
    }

    override fun onCreate() {
        // The base onCreate runs first, so its setup is done before any network work begins.
        super.onCreate()
        this.loadApplet()
    }
}
