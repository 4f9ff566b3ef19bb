package com.syvonix.lib.applet.api.image

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.webkit.MimeTypeMap
import app.api.core.AppEnvironment
import app.ext.util.JsonUtil
import app.ext.util.getFileExtension
import app.ext.util.isWebUrl
import app.ext.util.orEmpty
import shared.applet.core.common.media.capture.camera.CameraRecorder
import shared.applet.core.common.media.capture.camera.picker.PhotoPicker
import app.util.FileUtils
import app.util.HexUtils
import app.util.extractBase64Data
import app.util.getThemeMode
import app.util.isBase64DataUrl
import app.util.saveBase64ToFile
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.ApiHandler.ApiCallback
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.api.cancelAsFail
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheet
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheetListener
import com.syvonix.lib.applet.externallib.bottomsheet.menu.BottomSheetMenuItem
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.model.FileInfo
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.mediaviewer.MediaViewerActivity
import com.syvonix.lib.applet.modules.mediaviewer.MediaViewerData
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.lib.applet.modules.permission.checkPermissions
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Holds per-call state between chooseImage and the later activity result, so one instance must
 * live across the picker round trip. The activity both launches pickers and posts callbacks back
 * to the UI thread.
 */
class ImageModuleHandler(
    private val mActivity: Activity,
    private val mApiListener: AppEnvironment,
) {
    /**
     * A single worker runs handleResult jobs one after another, so copying and compressing picked
     * pictures stays off the UI thread and two results never copy in parallel.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Resolved on first use, which happens inside handleResult on the executor thread.
     */
    private val contentResolver by lazy { mActivity.contentResolver }
    private val appContext = mApiListener.appContext
    /**
     * Set only by the camera branch of onActivityResult, then handed to handleResult.
     */
    private var pendingFile: FileInfo? = null
    /**
     * Set by chooseImage before any picker opens and read later in handleResult; it is true unless
     * sizeType is exactly ["original"].
     */
    private var compressImage = false
    /**
     * Upper bound on how many picked files handleResult keeps. chooseImage defaults it to 9, and
     * zero or a negative value means no limit. A value above 1 also lets the album picker allow
     * multiple selection.
     */
    private var maxCount = 0

    /**
     * Recompresses a png, jpg or jpeg temp file by giving FileUtils.compress the same path as
     * source and destination, then returns the same File object. Any other extension, or none,
     * leaves the file untouched. Matching ignores case, so "PHOTO.JPG" takes the JPEG branch.
     */
    private fun compressFile(file: File): File {
        val fileName = file.name
        val fileType = fileName.getFileExtension()
        if (fileType.isNullOrBlank()) {
            return file
        }

        if (fileType.endsWith("png", true)) {
            FileUtils.compress(file.absolutePath, file.absolutePath, Bitmap.CompressFormat.PNG, 512 * 1024L)
        } else if (fileType.endsWith("jpg", true) || fileType.endsWith("jpeg", true)) {
            FileUtils.compress(file.absolutePath, file.absolutePath, Bitmap.CompressFormat.JPEG, 512 * 1024L)
        }
        return file
    }

    /**
     * Receives results from the album and camera launched by this class, so the host must forward
     * the request code unchanged. Any non-OK result, including the user backing out, becomes
     * cancelAsFail, and an unknown request code is treated the same way.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback) {
        if (resultCode != Activity.RESULT_OK) {
            cancelAsFail(callback)
            return
        }

        when (requestCode) {
            REQUEST_CODE_ALBUM -> {
                if (data == null) {
                    callback.onFail()
                    return
                }

                // A multi-select result arrives in clipData, giving one FileInfo per item in
                // order. A single pick has no clipData and uses data.data instead. A null
                // data.data still yields an entry, which handleResult skips because its uri is
                // null.
                val fileList: List<FileInfo> = data.clipData?.let { clipData ->
                    0.until(clipData.itemCount).map {
                        val uri = clipData.getItemAt(it).uri
                        val path = FileUtils.getFilePath(mActivity, uri)
                        FileInfo(uri, path)
                    }
                } ?: listOf(
                    FileInfo(data.data, FileUtils.getFilePath(mActivity, data.data))
                )
                // The copy work is queued, so onActivityResult returns before the callback fires.
                executor.execute {
                    handleResult(fileList, callback)
                }
            }
            REQUEST_CODE_CAMERA -> {
                // PhotoPicker extracts the captured file from the result intent; with no file the
                // call fails without reaching handleResult.
                val srcFile = PhotoPicker.getPhoto(data)
                if (srcFile == null) {
                    callback.onFail()
                    return
                }
                val file = File(srcFile.path)
                // From Android N the file is exposed through FileUtils.getUriForFile, and older
                // versions use a plain file URI. handleResult reads through the uri on Q and
                // later, and through the absolute path before that.
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileUtils.getUriForFile(mActivity, file)
                } else {
                    Uri.fromFile(file)
                }
                pendingFile = FileInfo(uri, file.absolutePath)
                executor.execute {
                    handleResult(listOf(pendingFile), callback)
                }
            }
            else -> cancelAsFail(callback)
        }
    }

    /**
     * Grants album access in two steps. preRequestAuth asks the applet scope layer first, and only
     * if that passes is the runtime storage permission requested. Each outcome is reported to the
     * scope manager before the API callback. On full grant the content picker opens, and its
     * result comes back through onActivityResult under REQUEST_CODE_ALBUM.
     */
    fun authorizeAlbum(event: String, callback: ApiCallback) {
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val scopeManager = AppletScopeManager(mActivity, appContext.appId.orEmpty())
        scopeManager.preRequestAuth(*permissions) { step1Result ->
            if (step1Result) {
                askForPermissions(mActivity, *permissions)
                    .onGranted {
                        //album准许 则为true
                        scopeManager.authResultCallback(true, *permissions)

                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.type = "image/*"
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
                        // Reads the maxCount stored by chooseImage, so chooseImage must run first;
                        // with the default of 9, multiple selection is enabled.
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1)
                        mActivity.startActivityForResult(intent, REQUEST_CODE_ALBUM)
                    }
                    .onDenied { deniedPermissions ->
                        val newPermissions = permissions.subtract(deniedPermissions.toList())
                        scopeManager.authResultCallback(true, *newPermissions.toTypedArray())
                        scopeManager.authResultCallback(false, *deniedPermissions)
                        unauthorized(callback, event, deniedPermissions)
                    }
                    .onDisallowByApplet {
                        // The applet itself may not use these permissions, so all of them are
                        // recorded as refused.
                        scopeManager.authResultCallback(false, *permissions)
                        disableAuthorized(callback, event)
                    }
                    .go()
            } else {
                scopeManager.authResultCallback(false, *permissions)
                authDeny(callback, event)
            }
        }
    }

    /**
     * Follows the same two-step pattern as authorizeAlbum, but is keyed by the "scope.camera"
     * scope and asks only for CAMERA. On grant it starts an image capture that saves into the
     * user's applet temp directory. The result returns through onActivityResult under
     * REQUEST_CODE_CAMERA.
     */
    fun authorizeCamera(event: String, camera: String, callback: ApiCallback) {
        val scopeManager = AppletScopeManager(mActivity, appContext.appId.orEmpty())
        val imageModuleScope = SCOPE_CAMERA
        val scopeRequest = ScopeRequest()
        scopeRequest.addScope(imageModuleScope)

        scopeManager.requestScope(scopeRequest) { authResult ->
            if (authResult) {
                askForPermissions(mActivity, Manifest.permission.CAMERA)
                    .onGranted {
                        scopeManager.authResultCallback(imageModuleScope, true)

                        val cameraLauncher = CameraRecorder(mActivity)
                        cameraLauncher.setMediaType("IMAGE")
                        // Only the exact string "front" selects the front camera; anything else,
                        // including the default "back", uses the rear one.
                        cameraLauncher.setFrontCamera(camera == "front")
                        cameraLauncher.setSaveDir(mApiListener.appConfig.getMiniAppTempPathWithUserId(mActivity))
                        cameraLauncher.startCapture(REQUEST_CODE_CAMERA)
                    }
                    .onDenied { deniedPermissions ->
                        scopeManager.authResultCallback(imageModuleScope, false)
                        unauthorized(callback, event, deniedPermissions)
                    }
                    .onDisallowByApplet {
                        scopeManager.authResultCallback(imageModuleScope, false)
                        disableAuthorized(callback, event)
                    }
                    .go()
            } else {
                scopeManager.authResultCallback(imageModuleScope, false)
                authDeny(callback, event)
            }
        }
    }

    /**
     * Validates sourceType and stores the compression and count settings in fields for the later
     * result, then routes to the album or camera. A missing or empty sourceType fails at once.
     */
    fun chooseImage(event: String, params: JSONObject, callback: ApiCallback) {
        val sourceType = params.optJSONArray("sourceType")
        if (sourceType == null) {
            callback.onFail()
            return
        }

        val count = sourceType.length()
        if (count < 1) {
            callback.onFail()
            return
        }

        // 压缩图片
        val sizeType = params.optJSONArray("sizeType")
        // Compression is skipped only when sizeType has exactly one entry equal to "original". So
        // ["original"] gives false, while ["original","compressed"], ["compressed"] or no sizeType
        // at all give true.
        compressImage = !(sizeType != null && sizeType.length() == 1 && sizeType[0] == "original")
        maxCount = params.optInt("count", 9)
        val camera = params.optString("camera", "back")

        // With a single source no menu is shown, and any value other than "album", including an
        // unknown string, goes to the camera.
        if (count == 1) {
            if (sourceType.optString(0) == "album") {
                authorizeAlbum(event, callback)
            } else {
                authorizeCamera(event, camera, callback)
            }
        } else {
            // Menu item ids are the sourceType indexes and the cancel item takes id count, so
            // ["album","camera"] gives ids 0 and 1, with cancel as 2. An unknown source string
            // adds no item but still uses up its index.
            val menuItems = arrayListOf<MenuItem>().apply {
                for (i in 0 until count) {
                    when (sourceType.optString(i)) {
                        "album" -> add(BottomSheetMenuItem(mActivity, i, mActivity.getString(R.string.fin_applet_album), null))
                        "camera" -> add(BottomSheetMenuItem(mActivity, i, mActivity.getString(R.string.fin_applet_camera), null))
                    }
                }
                add(BottomSheetMenuItem(mActivity, count, mActivity.getString(R.string.fin_applet_cancel), null))
            }

            val uiConfig = appContext.finAppConfig.uiConfig
            val isDarkMode = mActivity.getThemeMode() == "dark"
            // The dark style is used only when the UI config opts into automatic dark mode and the
            // activity theme reports "dark"; a null uiConfig keeps the light style.
            val theme = if (uiConfig?.isAutoAdaptDarkMode == true && isDarkMode) {
                R.style.FinAppletTheme_BottomSheet_Dark
            } else {
                R.style.FinAppletTheme_BottomSheet
            }

            BottomSheet.Builder(mActivity, theme)
                .setMenuItems(menuItems)
                .setListener(object : BottomSheetListener {

                    // Prevents a second callback: after one item is handled, further selections
                    // are ignored and the dismiss that follows does not report a cancel.
                    private var handled = false

                    override fun onSheetShown(bottomSheet: BottomSheet, extra: Any?) {
                    }

                    override fun onSheetItemSelected(bottomSheet: BottomSheet, menuItem: MenuItem, extra: Any?) {
                        if (handled) {
                            return
                        }
                        // Items are matched by their displayed title, not by id; the cancel item
                        // and anything else fall through to cancelAsFail.
                        val title = menuItem.title.toString()
                        if (title == mActivity.getString(R.string.fin_applet_album)) {
                            authorizeAlbum(event, callback)
                        } else if (title == mActivity.getString(R.string.fin_applet_camera)) {
                            authorizeCamera(event, camera, callback)
                        } else {
                            cancelAsFail(callback)
                        }
                        handled = true
                    }

                    // Dismissing the sheet without choosing anything counts as a cancel; after a
                    // selection it does nothing.
                    override fun onSheetDismissed(bottomSheet: BottomSheet, extra: Any?, dismissEvent: Int) {
                        if (!handled) {
                            cancelAsFail(callback)
                        }
                    }
                }).show()
        }
    }

    /**
     * Saves a local image into the public DCIM/Camera folder once storage permissions are held.
     * The caller supplies the scope manager and request. The first scope in requestScopeList
     * receives the grant or refusal, so the list must not be empty or first() throws. The save
     * lambda runs only on grant.
     */
    fun checkStoragePermission(event: String, param: JSONObject, scopeManager: AppletScopeManager, scopeRequest: ScopeRequest, callback: ICallback) {
        val saveImage: () -> Unit = {
            if (JsonUtil.isEmpty(param)) {
                callback.onFail()
            } else {
                val filePath = param.optString("filePath")
                if (filePath.isNullOrBlank()) {
                    callback.onFail()
                } else {
                    // filePath is resolved through the app config; a null result or a missing file
                    // fails.
                    val file = mApiListener.appConfig.getLocalFile(mActivity, filePath)
                    if (file == null || !file.exists()) {
                        callback.onFail()
                    } else {
                        // Only files whose MIME type starts with image/ are saved; anything else
                        // fails.
                        val mineType = FileUtils.getMimeType(mActivity, Uri.fromFile(file))
                        if (!mineType.isNullOrBlank() && mineType.startsWith("image/")) {
                            val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                            val targetDirectory = File(directory, "/Camera")
                            if (!targetDirectory.exists()) {
                                targetDirectory.mkdirs()
                            }
                            // The album name is the current time in milliseconds followed by the
                            // suffix of the source path, so repeated saves of the same file get
                            // distinct names unless they land in the same millisecond.
                            val targetFileName = System.currentTimeMillis().toString() + FileUtils.getFileSuffix(filePath)
                            val saveResult = FileUtils.saveImageToAlbum(mActivity, file, targetDirectory, targetFileName, mineType)
                            if (saveResult) {
                                callback.onSuccess(null)
                            } else {
                                callback.onFail()
                            }
                        } else {
                            callback.onFail()
                        }
                    }
                }
            }
        }

        mActivity.checkPermissions(
            permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            onGranted = {
                //album准许 则为true
                scopeManager.authResultCallback(scopeRequest.requestScopeList.first().scope, true)

                saveImage()
            }, onDenied = { deniedPermissions ->
                scopeManager.authResultCallback(scopeRequest.requestScopeList.first().scope, false)
                unauthorized(callback, event, deniedPermissions)
            }, onDisAllowByApplet = {
                scopeManager.authResultCallback(scopeRequest.requestScopeList.first().scope, false)
                disableAuthorized(callback, event)
            })
    }

    /**
     * Runs on the executor thread and turns picked files into the tempFilePaths and tempFiles
     * arrays the applet receives, then posts success or failure to the UI thread. Entries beyond
     * maxCount are dropped first, so with maxCount 3 and five picks only the first three are
     * processed.
     */
    private fun handleResult(
        list: List<FileInfo?>,
        callback: ICallback
    ) {
        FLog.d(TAG, "handleResult photos: $list")

        val tempFilePaths = JSONArray()
        val tempFiles = JSONArray()

        val fList = if (maxCount > 0) {
            list.take(maxCount)
        } else {
            list
        }
        try {
            fList.forEach {
                if (it == null) {
                    return@forEach
                }

                val uri = it.uri
                val path = it.path
                // An entry needs a uri. Before Android Q it also needs a path, because copying
                // there goes by path. From Q on, a blank path is fine because the copy reads the
                // content stream.
                if (uri == null || (path.isNullOrBlank() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)) return@forEach

                val file = JSONObject()
                // Without a path, the suffix comes from the content type, so "image/png" becomes
                // ".png"; an unknown type gives no suffix.
                val suffix = if (path.isNullOrBlank()) {
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri))?.let { ".$it" }.orEmpty()
                } else {
                    FileUtils.getFileSuffix(path)
                }
                // The name is HexUtils.md5Text of the path, or of the uri when there is no path.
                // Choosing the same picture again therefore writes to the same temp file instead
                // of adding a new one.
                val tempFileName =
                    "tmp_${HexUtils.md5Text("chooseImage_${if (path.isNullOrBlank()) uri else path}")}$suffix"
                val destFile = File(
                    mApiListener.appConfig.getMiniAppTempPathWithUserId(mActivity),
                    tempFileName
                )
                // Q and later copy through the content resolver stream; earlier versions copy the
                // file at path.
                val copyResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    FileUtils.copyStream(contentResolver.openInputStream(uri), destFile.absolutePath)
                } else {
                    FileUtils.copyFile(path.orEmpty(), destFile.absolutePath)
                }
                FLog.d(TAG, "handleResult copy result=$copyResult")
                if (copyResult) {
                    val fileSize = destFile.length()
                    FLog.d(TAG, "handleResult compressWhenChooseImage : $compressImage")
                    // Compression runs in place on the copy, never on the user's original; sizes
                    // before and after are logged for comparison.
                    if (compressImage) {
                        compressFile(destFile)
                    }
                    val dstFileSize = destFile.length()
                    FLog.d(TAG, "result: file:${destFile.absolutePath} dstFile:${destFile.absolutePath}")
                    FLog.d(TAG, "result: size:$fileSize dstSize:$dstFileSize")
                    FLog.d(TAG, "handleResult tempFilePaths1=$tempFilePaths destFile=$destFile")
                    tempFilePaths.put("$FINF_FILE_URL_PREFIX${destFile.name}")
                    FLog.d(TAG, "handleResult tempFilePaths2=$tempFilePaths")

                    file.put("path", "$FINF_FILE_URL_PREFIX${destFile.name}")
                    file.put("size", FileUtils.getFileSize(destFile.absolutePath))
                } else {
                    // If copying failed, the original file is referenced directly with a file:
                    // prefix and its own size. Without a path there is nothing to point at, so the
                    // entry is dropped.
                    if (path.isNullOrBlank()) return@forEach
                    tempFilePaths.put("$FILE_URL_PREFIX$path")
                    file.put("path", "$FILE_URL_PREFIX$path")
                    file.put("size", FileUtils.getFileSize(path))
                }
                tempFiles.put(file)
            }
            val resultData = JSONObject()
            resultData.put("tempFilePaths", tempFilePaths)
            resultData.put("tempFiles", tempFiles)
            Log.v(TAG, "resultData=$resultData")
            mActivity.runOnUiThread {
                callback.onSuccess(resultData)
            }
        } catch (e: Exception) {
            FLog.e(TAG, "chooseImage assemble result exception!")
            mActivity.runOnUiThread {
                callback.onFail()
            }
        }
    }

    fun compressImage(params: JSONObject, callback: ICallback) {
        val src = params.optString("src")
        if (src.isNullOrBlank()) {
            callback.onFail()
            return
        }

        val fileType = src.getFileExtension()
        val contentType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType)
        if (contentType == null || !contentType.startsWith("image/")) {
            callback.onFail()
            return
        }

        val appConfig = mApiListener.appConfig
        val filePath = when {
            src.startsWith(USR_FILE_URL_PREFIX) -> {
                appConfig.getUserDataFileAbsolutePath(mActivity, src)
            }
            src.startsWith(FINF_FILE_URL_PREFIX) -> {
                appConfig.getFinFileAbsolutePath(mActivity, src)
            }
            else -> {
                val sourceRoot = appConfig.getMiniAppSourcePath(mActivity)
                val sourcePath = sourceRoot + src.removePrefix("/")
                if (isWithinDirectory(sourceRoot, sourcePath)) sourcePath else null
            }
        }
        if (filePath == null) {
            val result = JSONObject()
            result.put("errMsg", "compressImage:fail:file doesn't exist")
            callback.onFail(result)
            return
        }

        val srcFile = File(filePath)
        if (!srcFile.exists()) {
            val result = JSONObject()
            result.put("errMsg", "compressImage:fail:file doesn't exist")
            callback.onFail(result)
            return
        }
        // 压缩并保存至本地缓存
        val tmpFileName = "tmp_" + HexUtils.md5Text("compressImage_$filePath") + ".$fileType"
        val dstFile = File(mApiListener.appConfig.getMiniAppTempPathWithUserId(mActivity), tmpFileName)

        // Only "png" or "PNG" takes the PNG branch, which has no quality to tune because Bitmap
        // PNG output is lossless, so it passes 2 to a sampling-based method. Everything else is
        // written as JPEG with the quality from params, default 80.
        if (fileType == "png" || fileType == "PNG") {
            FileUtils.compressToFileBySampling(filePath, dstFile.absolutePath, Bitmap.CompressFormat.PNG, 2)
        } else {
            val quality = params.optInt("quality", 80)
            FileUtils.compressToFile(filePath, dstFile.absolutePath, Bitmap.CompressFormat.JPEG, quality)
        }

        val result = JSONObject()
        result.put("tempFilePath", "$FINF_FILE_URL_PREFIX$tmpFileName")
        callback.onSuccess(result)
    }

    /**
     * Makes both paths absolute and normalizes away "." and ".." segments, then compares them
     * segment by segment with Kotlin's File.startsWith. With root /r, "/r/img/../a.png" passes and
     * "/r/../x.png" fails. "/rx/a.png" also fails, because whole segments are compared, not
     * characters.
     */
    private fun isWithinDirectory(baseDir: String, path: String): Boolean {
        val base = File(baseDir).absoluteFile.normalize()
        val target = File(path).absoluteFile.normalize()
        return target.startsWith(base)
    }

    fun getImageData(params: JSONObject, callback: ICallback) {
        val path = params.optString("path")
        if (path.isNullOrBlank()) {
            callback.onFail()
            return
        }

        val file = mApiListener.appConfig.getLocalFile(mActivity, path)
        if (!file.exists()) {
            callback.onFail(JSONObject().put("errMsg", "图片不存在, path:$path"))
            return
        }

        val exp = path.getFileExtension()
        // 若无后缀，使用*代替
        val type = if (exp.isNullOrBlank()) "*" else exp

        callback.onSuccess(
            JSONObject().put(
                "localData",
                "data:image/$type;base64,${FileUtils.toBase64(file)}"
            )
        )
    }

    /**
     * Resolves each URL to a local path or web URL, keeps those that exist or are web URLs, and
     * opens the media viewer. current is compared with the raw URL before resolution, and
     * currentPosition is its index among the kept entries. With urls [a, missing, c] and current
     * c, the viewer starts at 1; if nothing matches, it starts at 0.
     */
    fun previewImage(params: JSONObject, callback: ICallback) {
        val current = params.optString("current", "")
        val urls = params.optJSONArray("urls")
        if (urls == null || urls.length() == 0) {
            FLog.w(TAG, "urls is null")
            callback.onFail()
            return
        }

        val showMenu = params.optBoolean("showmenu", true)
        val medias = ArrayList<String>(urls.length())
        var currentPosition = 0
        for (i in 0 until urls.length()) {
            var src = urls.optString(i)
            if (!TextUtils.isEmpty(src)) {
                val isCurrent = src == current
                val appConfig = mApiListener.appConfig
                src = when {
                    src.startsWith(USR_FILE_URL_PREFIX) -> {
                        appConfig.getLocalFileAbsolutePath(mActivity, src)
                    }
                    src.startsWith(FINF_FILE_URL_PREFIX) -> {
                        appConfig.getFinFileAbsolutePath(mActivity, src)
                    }
                    // A base64 data URL is decoded into a temp file named from HexUtils.md5Text of
                    // the whole URL, so the same image reuses one file; a failed write yields null
                    // and the entry is dropped.
                    src.isBase64DataUrl() -> {
                        // base64 image
                        val tmpFileName =
                            "tmp_" + HexUtils.md5Text("previewImage_$src")
                        val tmpFile = appConfig.getMiniAppTempPendingFile(mActivity, tmpFileName)
                        val targetFileName = tmpFile.absolutePath
                        val targetFile = src.extractBase64Data().saveBase64ToFile(
                            targetFileName
                        )
                        targetFile?.absolutePath
                    }
                    src.isWebUrl() -> {
                        // web url
                        src
                    }
                    else -> {
                        // miniapp relative file path
                        val appFile = appConfig.getMiniAppSourcePendingFile(mActivity, src)
                        // A relative path is tried against the applet source first, then as an
                        // absolute path. If neither exists, the string is kept unchanged and is
                        // removed by the filter below.
                        if (appFile.exists()) {
                            appFile.absolutePath
                        } else {
                            // other file absolute path
                            val file = File(src)
                            if (file.exists()) {
                                file.absolutePath
                            } else {
                                src
                            }
                        }
                    }
                }
                // Only web URLs and existing files reach the viewer. currentPosition is read
                // before the add, so it equals the new item's index.
                if (src != null && (src.isWebUrl() || File(src).exists())) {
                    if (isCurrent) {
                        currentPosition = medias.size
                    }
                    medias.add(src)
                }
            }
        }

        if (medias.isEmpty()) {
            callback.onFail(apiFail("previewImage", "No medias, sources may not exist."))
            return
        }

        // Every entry is shown as type 1, the same value previewMedia uses for "image".
        val mediaViewerData = ArrayList<MediaViewerData>()
        medias.forEach {
            mediaViewerData.add(MediaViewerData(
                1,
                it,
                showMenu = showMenu
            ))
        }
        MediaViewerActivity.start(
            mActivity, mediaViewerData, currentPosition, null, mApiListener.appConfig.getMiniAppStorePath(
                mActivity))
        callback.onSuccess(null)
    }

    /**
     * Works like previewImage but takes objects with url, type and poster; non-object entries and
     * empty urls are skipped. current is an index passed unchanged to the viewer, not matched
     * against URLs, so it counts positions in the filtered list.
     */
    fun previewMedia(params: JSONObject, callback: ICallback) {
        val sources = params.optJSONArray("sources")
        if (sources == null) {
            callback.onFail()
            return
        }
        val count = sources.length()
        if (count < 1) {
            callback.onFail()
            return
        }

        val showMenu = params.optBoolean("showmenu", true)
        val current = params.optInt("current")

        val mediaViewerList = arrayListOf<MediaViewerData>()
        val appConfig = mApiListener.appConfig
        for (i in 0 until count) {
            val source = sources[i] as? JSONObject ?: continue
            var src = source.optString("url")
            val type = source.optString("type", "image")
            val poster = source.optString("poster")

            src = when {
                src.startsWith(USR_FILE_URL_PREFIX) -> {
                    appConfig.getLocalFileAbsolutePath(mActivity, src)
                }
                src.startsWith(FINF_FILE_URL_PREFIX) -> {
                    appConfig.getFinFileAbsolutePath(mActivity, src)
                }
                src.isBase64DataUrl() -> {
                    // base64 image
                    val tmpFileName =
                        "tmp_" + HexUtils.md5Text("previewMedia_$src")
                    val tmpFile = appConfig.getMiniAppTempPendingFile(mActivity, tmpFileName)
                    val targetFileName = tmpFile.absolutePath
                    val targetFile = src.extractBase64Data().saveBase64ToFile(
                        targetFileName
                    )
                    // orEmpty turns a failed base64 write into an empty string instead of null.
                    targetFile?.absolutePath.orEmpty()
                }
                src.isEmpty() -> null
                src.isWebUrl() -> {
                    // web url
                    src
                }
                else -> {
                    // miniapp relative file path
                    val appFile = appConfig.getMiniAppSourcePendingFile(mActivity, src)
                    if (appFile.exists()) {
                        appFile.absolutePath
                    } else {
                        // other file absolute path
                        val file = File(src)
                        if (file.exists()) {
                            file.absolutePath
                        } else {
                            null
                        }
                    }
                }
            }

            if (src != null && (src.isWebUrl() || File(src).exists())) {
                // A type of "image", which is also the default when the field is missing, maps to
                // 1; any other value, such as "video", maps to 2.
                mediaViewerList.add(
                    MediaViewerData(
                        if (type == "image") 1 else 2,
                        src,
                        poster,
                        showMenu = showMenu
                    )
                )
            }
        }

        if (mediaViewerList.isEmpty()) {
            callback.onFail(apiFail("previewMedia", "No medias, sources may not exist."))
            return
        }

        MediaViewerActivity.start(
            mActivity,
            mediaViewerList,
            current,
            null,
            mApiListener.appConfig.getMiniAppStorePath(mActivity)
        )
        callback.onSuccess(null)
    }

    /**
     * The request codes tie the pickers launched here to onActivityResult. FINF_FILE_URL_PREFIX is
     * what this class puts in front of the temp file names it returns, USR_FILE_URL_PREFIX is a
     * longer form of it, and FILE_URL_PREFIX wraps raw paths returned when a copy fails.
     */
    companion object {
        private const val TAG = "ImageModuleHandler"
        private const val REQUEST_CODE_ALBUM = 1017
        private const val REQUEST_CODE_CAMERA = 1018
        private const val SCOPE_CAMERA = "scope.camera"
        private const val FINF_FILE_URL_PREFIX = "finfile://"
        private const val USR_FILE_URL_PREFIX = "finfile://usr/"
        private const val FILE_URL_PREFIX = "file:"
    }

}
