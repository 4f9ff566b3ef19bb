/*
 * Serves five saved-file events against the applet's store directory, resolving incoming paths to
 * files through the app config. getSavedFileInfo and getFileInfo share one branch that reports
 * size and creation time; only getFileInfo adds a digest.
 */
package app.applet.sdk.core.api.file

import android.app.Activity
import app.util.FileUtils
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContextProvider
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * Saved files: saveFile moves a temp file into the applet's store as finfile://store_<name>.
 */
class FileApi(private val activity: Activity) : BaseApi(activity) {

    private val appConfig get() = (activity as FinAppContextProvider).appContext.appConfig

    override fun apis(): Array<String> = arrayOf("saveFile", "getSavedFileList", "getSavedFileInfo", "removeSavedFile", "getFileInfo")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // saveFile reads tempFilePath and the other events read filePath. An empty path leaves
        // file null, so every event except getSavedFileList fails with file not found.
        val path = param.optString(if (event == "saveFile") "tempFilePath" else "filePath")
        val file = if (path.isEmpty()) null else appConfig.getLocalFile(activity, path)
        when (event) {
            "getSavedFileList" -> {
                val list = JSONArray()
                // listFiles returns null when the directory doesn't exist, which gives an empty
                // list; createTime is in seconds.
                File(appConfig.getMiniAppStorePath(activity)).listFiles()?.forEach {
                    list.put(JSONObject().put("filePath", "finfile://${it.name}").put("size", it.length()).put("createTime", it.lastModified() / 1000))
                }
                return callback.onSuccess(JSONObject().put("fileList", list))
            }
            "saveFile" -> {
                if (file == null || !file.isFile) return callback.onFail(apiFail(event, "file not found"))
                // Only a leading tmp_ is dropped, so tmp_a.png and a.png are both saved as
                // store_a.png.
                val saved = File(appConfig.getMiniAppStorePath(activity), "store_" + file.name.removePrefix("tmp_"))
                // Rename is tried first; when it fails, for example across file systems, the file
                // is copied and the temp file stays.
                if (!file.renameTo(saved) && !FileUtils.copyFile(file.path, saved.path)) return callback.onFail()
                callback.onSuccess(JSONObject().put("savedFilePath", "finfile://${saved.name}"))
            }
            "removeSavedFile" -> if (file != null && file.delete()) callback.onSuccess(null) else callback.onFail(apiFail(event, "file not found"))
            else -> {
                if (file == null || !file.isFile) return callback.onFail(apiFail(event, "file not found"))
                val info = JSONObject().put("size", file.length()).put("createTime", file.lastModified() / 1000)
                if (event == "getFileInfo") info.put("digest", FileUtils.getFileMd5(file))
                callback.onSuccess(info)
            }
        }
    }
}
