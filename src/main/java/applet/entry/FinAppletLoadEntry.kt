/*
 * Loads applets into a FinAppHomeActivity. Its getters look up the container, controller,
 * downloader and starter again on each access, and each method picks a start path. Launch, reopen,
 * preload and openFromManager first delete the cached archive folder for the applet's type, then
 * pass the info and event callback to the starter. startApplet reuses an applet found locally or
 * downloads one. Relaunch and reset set up the container and UI again without downloading.
 */
package applet.entry

import app.util.AppStorageUtil
import app.util.FileUtils
import applet.event.AppletEventCallback
import app.context.runtime.core.applet.state.AppletStarter
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.downloader.AppletDownloader
import com.syvonix.lib.applet.main.AppletContainer
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import java.io.File

class FinAppletLoadEntry(val activity: FinAppHomeActivity, val finAppletEventCallback: AppletEventCallback) : AppletLoader {

    /**
     * This is a getter, not a stored field, so each access reads the activity's current container.
     */
    val container: AppletContainer
        get() = activity.finAppletContainer

    val controller : AppletController
            get() = container.getController()

    val appletDao : AppletDownloader
            get() = controller.appletDao

    val appletStarter : AppletStarter
            get() = controller.appletStarter

    override fun launchApplet(finAppInfo: FinAppInfo) {
        clearAppletArchive(finAppInfo)
        appletStarter.start(finAppInfo, finAppletEventCallback)
    }

    override fun reopenApplet(finAppInfo: FinAppInfo) {
        clearAppletArchive(finAppInfo)
        appletStarter.start(finAppInfo, finAppletEventCallback)
    }

    /**
     * Calls download on the starter rather than start.
     */
    override fun preloadApplet(finAppInfo: FinAppInfo) {
        clearAppletArchive(finAppInfo)
        appletStarter.download(finAppInfo, finAppletEventCallback)
    }

    /**
     * Unlike the launch paths, this does not clear the archive first; if getLocalApplet returns
     * null, the applet is downloaded instead.
     */
    override fun startApplet(finAppInfo: FinAppInfo) {
        val finApplet = appletDao.getLocalApplet(finAppInfo.appId, finAppInfo.appType)
        if (finApplet == null) {
            FLog.d("FinAppletLoadEntry" ,"startApplet applet : null")
            appletStarter.download(finAppInfo, finAppletEventCallback)
        } else {
            FLog.d("FinAppletLoadEntry", "startApplet applet : not null")
            appletStarter.startWithApplet(finAppInfo, finApplet, finAppletEventCallback)
        }
    }

    override fun relaunchApplet(finAppInfo: FinAppInfo) {
        resetApplet(finAppInfo)
    }

    override fun resetApplet(finAppInfo: FinAppInfo) {
        container.updateAppInfo(finAppInfo)
        container.reset()
        // The second argument is true only while the container reports that it is not loaded.
        container.getLoadingView().update(false, !container.isLoaded())
        controller.restoreState(false, false)
        controller.setLoadingVisible(false)
    }

    override fun openFromManager(finAppInfo: FinAppInfo) {
        clearAppletArchive(finAppInfo)
        // Both branches run after the archive has been cleared.
        if (finAppInfo.isFromManager) {
            appletStarter.start(finAppInfo, finAppletEventCallback)
        } else {
            appletStarter.startDirectly(finAppInfo, finAppletEventCallback)
        }
    }

    /**
     * Deletes the appType folder under the archive subfolder for this store and appId. It returns
     * without action when appId or appType is null or blank, or when the archive folder is missing
     * or is not a directory.
     */
    fun clearAppletArchive(finAppInfo: FinAppInfo) {
        val appId = finAppInfo.appId
        if (appId.isNullOrBlank()) {
            return
        }

        val archiveDir = AppStorageUtil.getArchiveSubDir(activity, container.getFinStoreConfig().storeName, appId)
        if (!archiveDir.exists() || !archiveDir.isDirectory) {
            return
        }

        val appTypeDir = finAppInfo.appType
        if (appTypeDir.isNullOrBlank()) {
            return
        }

        val targetDir = File(archiveDir, appTypeDir)
        if (targetDir.exists()) {
            FileUtils.delete(targetDir.absolutePath)
        }
    }
}
