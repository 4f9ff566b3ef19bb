/*
 * Handles five applet video events: choosing a video from the album or camera, previewing one,
 * saving one to shared storage, compressing one, and leaving picture-in-picture. invoke dispatches
 * on the event name. Choosing a video launches a picker or recorder activity. onActivityResult
 * then receives the file and hands it to extractVideoInfo on a single-thread executor, which
 * copies or compresses the video, saves a cover frame and reports its metadata. The compressed
 * flag is written when the picker or recorder is launched and read later in extractVideoInfo, so
 * launch must come before the result. The MediaMetadataRetriever instance is shared by every
 * extraction.
 */
package com.syvonix.lib.applet.api.image

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.MenuItem

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.api.cancelAsFail
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheet
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheetListener
import com.syvonix.lib.applet.externallib.bottomsheet.menu.BottomSheetMenuItem
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.media.compress.VideoCompressor
import com.syvonix.lib.applet.media.video.server.PlayerWindowManager
import com.syvonix.lib.applet.model.FileInfo
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.mediaviewer.MediaViewerActivity
import com.syvonix.lib.applet.modules.mediaviewer.MediaViewerData
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.lib.applet.modules.permission.checkPermissions
import com.syvonix.lib.applet.utils.createTask

import app.api.core.AppEnvironment
import shared.applet.core.common.media.capture.camera.CameraRecorder
import shared.applet.core.common.media.capture.camera.picker.PhotoPicker
import app.ext.util.isEmpty
import app.ext.util.isWebUrl
import app.media.function.CompressOptions
import app.util.FileUtils
import app.util.HexUtils

import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.Executors

import org.json.JSONObject

/**
 * The Activity serves as the context for permission prompts, intents and waiting dialogs. The
 * AppEnvironment supplies the applet identity (appContext) and the path resolver (appConfig) used
 * throughout.
 */
class VideoApi(mActivity: Activity, apiListener: AppEnvironment) : BaseApi(mActivity) {
    companion object{
        /**
         * These codes are matched in onActivityResult to tell an album pick from a camera
         * recording. A result with any other code matches neither when branch, so its callback is
         * left untouched.
         */
        private const val REQUEST_CODE_FOR_ALBUM = 1019
        private const val REQUEST_CODE_FOR_CAMERA = 1020
    }

    /**
     * Its appId keys each AppletScopeManager. A null appId becomes an empty string at every use.
     */
    private val appContext= apiListener.appContext

    private val activity = mActivity
    private val apiListener = apiListener
    private val contentResolver = activity.contentResolver
    /**
     * Runs extractVideoInfo calls posted from onActivityResult one at a time, in the order they
     * arrive, away from the thread that delivered the result.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Written by chooseFromAlbum and chooseFromCamera from the request's "compressed" flag. It
     * keeps its value until the next choose call, and it decides both the dialog text and whether
     * extractVideoInfo compresses or copies.
     */
    private var compressed = false
    /**
     * Assigned only on the camera path. The album path builds a local FileInfo instead.
     */
    private var fileInfo: FileInfo? = null
    /**
     * A single retriever reused for every extraction: each setDataSource call replaces the
     * previous source.
     */
    private val retriever = MediaMetadataRetriever()

    /**
     * The event names this API answers. Each one is routed by the when in invoke.
     */
    override fun apis(): Array<String> = arrayOf(
        "chooseVideo", "previewVideo", "saveVideoToPhotosAlbum",
        "compressVideo", "exitPictureInPicture"
    )

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        callback: ICallback
    ) {
        // Any non-OK result, such as the user backing out of the picker, is reported as a
        // cancellation before the request code is looked at.
        if (resultCode != Activity.RESULT_OK) {
            callback.cancelAsFail()
            return
        }
        when (requestCode) {
            REQUEST_CODE_FOR_CAMERA -> {
                // PhotoPicker.getPhoto reads the recorded file out of the result intent. A null
                // result means there is nothing to process.
                val photo = PhotoPicker.getPhoto(data)
                if (photo == null) {
                    callback.onFail()
                    return
                }
                val mediaFile = File(photo.path)
                // From API 24 a content URI from FileUtils.getUriForFile is used; below that a
                // plain file URI is used. Either way the absolute path is stored alongside it.
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileUtils.getUriForFile(activity, mediaFile)
                } else {
                    Uri.fromFile(mediaFile)
                }
                fileInfo = FileInfo(uri, mediaFile.absolutePath)
                executor.execute {
                    extractVideoInfo(fileInfo!!, callback)
                }
            }
            REQUEST_CODE_FOR_ALBUM -> {
                if (data == null) {
                    callback.onFail()
                    return
                }
                // A document picker may return its choice in clipData rather than in data. When
                // clipData exists, the first non-null item is taken; otherwise data.data is used.
                val clipData = data.clipData
                val uri = if (clipData != null) {
                    val itemCount = clipData.itemCount
                    if (itemCount < 1) {
                        callback.onFail()
                        return
                    }
                    // Walks the items and keeps the first non-null one. If every item is null, the
                    // request fails.
                    var item: ClipData.Item? = null
                    for (i in 0 until itemCount) {
                        item = clipData.getItemAt(i)
                        if (item != null) {
                            break
                        }
                    }
                    if (item == null) {
                        callback.onFail()
                        return
                    }
                    item.uri
                } else {
                    data.data
                }
                // Both a URI and a non-empty filesystem path are required. extractVideoInfo uses
                // the path to name the output files and, below Android Q, as the source for
                // copying or compressing.
                val path = FileUtils.getPath(activity, uri)
                if (uri == null || TextUtils.isEmpty(path)) {
                    callback.onFail()
                    return
                }
                val info = FileInfo(uri, path)
                executor.execute {
                    extractVideoInfo(info, callback)
                }
            }
        }
    }

    /**
     * Every event is logged with its parameters, then routed to its handler. Unlisted events fall
     * through the when without invoking the callback.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d("VideoModule", "invoke event=$event param=$param")

        when (event) {

            "exitPictureInPicture" -> {
                exitPipMode(callback)
            }

            "chooseVideo" -> {
                chooseVideo(event, param, callback)
            }
            "previewVideo" -> {
                previewVideo(param, callback)
            }

            "saveVideoToPhotosAlbum" -> {
                // Saving is gated on scope.writePhotosAlbum. If the applet-level scope is refused,
                // the refusal is recorded with the scope manager and authDeny is returned, with no
                // runtime permission prompt.
                val scopeManager = AppletScopeManager(context, appContext.appId ?: "")
                val request = ScopeRequest()
                request.addScope("scope.writePhotosAlbum")
                scopeManager.requestScope(request) { authorized ->
                    if (authorized) {
                        saveVideoToAlbum(event, param, scopeManager, request, callback)
                    } else {
                        scopeManager.authResultCallback("scope.writePhotosAlbum", false)
                        callback.authDeny(event)
                    }
                }
            }

            "compressVideo" -> {
                compressVideo(param, callback)
            }

        }
    }


    private fun compressVideo(params: JSONObject, callback: ICallback) {
        try {
            val src = params.getString("src")
            val quality = params.optString("quality")

            var srcFile: File? = null
            if (src.startsWith("finfile://")) {
                srcFile = File(apiListener.appConfig.getFinFileAbsolutePath(context, src))
            }
            if (srcFile == null || !srcFile.exists()) {
                callback.onFail(apiFail("compressVideo", "src path not be supported"))
                return
            }
            // The output name is derived from the MD5 of the source's absolute path plus its
            // extension. Compressing the same source twice therefore writes to the same temp file,
            // e.g. "tmp_<md5>.mp4".
            val saveName = "tmp_" + HexUtils.md5Text(srcFile.absolutePath) + "." + srcFile.extension
            val saveFile = apiListener.appConfig.getMiniAppTempPendingFile(context, saveName)

            val options = if (TextUtils.isEmpty(quality)) {
                when {
                    params.has("bitrate") || params.has("fps") || params.has("resolution") -> {
                        val bitrate = params.optInt("bitrate", -1)
                        val fps = params.optInt("fps", -1)
                        val resolution = params.optDouble("resolution", -1.0).toFloat()
                        // At least one value must be positive. For example, {"bitrate":0} or
                        // {"fps":-5} alone reaches "Invalid data".
                        if (bitrate > 0 || fps > 0 || resolution > 0) {
                            CompressOptions.Builder.empty(srcFile.absolutePath).apply {
                                if (bitrate > 0) {
                                    // The bitrate parameter is multiplied by 1000 before it is
                                    // applied, so 1500 becomes 1,500,000.
                                    setBitrate(bitrate * 1000)
                                }
                                if (fps > 0) {
                                    setFps(fps)
                                }
                                if (resolution > 0) {
                                    setQuality(resolution)
                                }
                            }
                        } else {
                            callback.onFail(apiFail("compressVideo", "Invalid data"))
                            return
                        }
                    }
                    else -> {
                        val data = JSONObject()
                        data.put("tempFilePath", "finfile://${srcFile.name}")
                        data.put("size", srcFile.length() / 1024)
                        callback.onSuccess(data)
                        return
                    }
                }
            } else {
                // The presets scale quality, bitrate and fps together: medium is 0.5, 1,000,000
                // and 25; low is 0.3, 650,000 and 25.
                when (quality) {
                    "medium" -> {
                        CompressOptions.Builder.fromFile(srcFile.absolutePath).apply {
                            setQuality(0.5f)
                            setBitrate(1_000_000)
                            setFps(25)
                        }
                    }
                    "low" -> {
                        CompressOptions.Builder.fromFile(srcFile.absolutePath).apply {
                            setQuality(0.3f)
                            setBitrate(650_000)
                            setFps(25)
                        }
                    }
                    else -> { // high
                        // Every quality string other than "medium" or "low", including unknown
                        // ones, gets the high preset: 0.8, 1,280,000 and 25.
                        CompressOptions.Builder.fromFile(srcFile.absolutePath).apply {
                            setQuality(0.8f)
                            setBitrate(1_280_000)
                            setFps(25)
                        }
                    }
                }
            }
            // The output path is set on whichever builder was chosen, so every route writes to the
            // md5-named temp file.
            options.setOutputPath(saveFile.absolutePath)
            val properties = options.build()
            val task = VideoCompressor.compressAsync(context, properties)
            // A sticky waiting dialog is shown when the task starts and dismissed in
            // setOnComplete. Both calls need the activity to be a FinAppHomeActivity.
            task.setOnStart {
                (activity as FinAppHomeActivity).showStickyWaitingDialog(R.string.fin_applet_compress_video_tip)
            }
            task.setOnSuccess {
                val data = JSONObject()
                data.put("tempFilePath", "finfile://${it.output.name}")
                data.put("size", it.output.length() / 1024)
                callback.onSuccess(data)
            }
            task.setOnError {
                callback.onFail(apiFail("compressVideo", it))
            }
            task.setOnComplete {
                (activity as FinAppHomeActivity).dismissStickyWaitingDialog()
            }
            task.start()
        } catch (e: Throwable) {
            e.printStackTrace()
            callback.onFail(apiFail("compressVideo", e))
        }
    }

    /**
     * Succeeds only while a picture-in-picture player exists for this activity. Otherwise it fails
     * with errno 1107007 and an explanatory errMsg.
     */
    private fun exitPipMode(callback: ICallback) {
        val data = JSONObject()
        if (PlayerWindowManager.hasPipPlayer(context as Activity)) {
            // iPlayerInPipMode is nullable, so the exit call is skipped if it is null. Success is
            // still reported in that case.
            PlayerWindowManager.iPlayerInPipMode?.exitPictureInPicture()
            data.put("errMsg", "exitPictureInPicture:ok")
            data.put("errno", 0)
            callback.onSuccess(data)
        } else {
            data.put("errMsg", "exitPictureInPicture:fail:not in picture in picture mode now")
            data.put("errno", 1107007)
            callback.onFail(data)
        }
    }

    private fun saveVideoToAlbum(
        event: String,
        params: JSONObject?,
        scopeManager: AppletScopeManager,
        request: ScopeRequest,
        callback: ICallback
    ) {
        checkPermissions(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), {
            // invoke adds exactly one scope to the request, so first() is always
            // scope.writePhotosAlbum.
            scopeManager.authResultCallback(request.requestScopeList.first().scope, true)
            if (params == null || params.isEmpty()) {
                callback.onFail()
                return@checkPermissions
            }
            val filePath = params.optString("filePath")
            if (TextUtils.isEmpty(filePath)) {
                callback.onFail()
                return@checkPermissions
            }
            if (!filePath.startsWith("finfile://")) {
                callback.onFail()
                return@checkPermissions
            }
            val videoFile = apiListener.appConfig.getLocalFile(activity, filePath)
            if (!videoFile.exists()) {
                callback.onFail()
                return@checkPermissions
            }
            // The MIME type is looked up from a file URI, and only types starting with "video/"
            // are copied. An empty type or a non-video type fails.
            val type = FileUtils.getMimeType(activity, Uri.fromFile(videoFile))
            if (!TextUtils.isEmpty(type) && type.startsWith("video/")) {
                val parentDirectory =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                // The public Downloads directory is created if it does not yet exist, before
                // anything is copied into it.
                if (!parentDirectory.exists()) {
                    parentDirectory.mkdirs()
                }
                val name =
                    System.currentTimeMillis().toString() + FileUtils.getExtensionWithDot(filePath)
                if (FileUtils.copyToAlbum(
                        activity,
                        videoFile,
                        parentDirectory,
                        name,
                        type
                    )
                ) {
                    callback.onSuccess(null)
                } else {
                    callback.onFail()
                }
            } else {
                callback.onFail()
            }
        }, null, { deniedPermissions ->
            scopeManager.authResultCallback(request.requestScopeList.first().scope, false)
            // When storage permission is refused, the scope is recorded as denied and the denied
            // permission list is passed back.
            callback.unauthorized(event, deniedPermissions)
        }, {
            // This branch runs when the applet is not allowed to request the permissions at all.
            // It is reported as disableAuthorized rather than unauthorized.
            scopeManager.authResultCallback(request.requestScopeList.first().scope, false)
            callback.disableAuthorized(event)
        })
    }

    private fun previewVideo(params: JSONObject?, callback: ICallback) {
        if (params == null || params.isEmpty()) {
            callback.onFail()
            return
        }
        val path1 = params.optString("url", "")
        if (TextUtils.isEmpty(path1)) {
            FLog.w("VideoModule", "urls is null")
            callback.onFail()
            return
        }
        val path = if (path1.startsWith("finfile://")) {
            val absPath = if (path1.startsWith("finfile://usr/")) {
                apiListener.appConfig.getUserDataFileAbsolutePath(activity, path1)
            } else {
                apiListener.appConfig.getFinFileAbsolutePath(activity, path1)
            }
            if (absPath == null) {
                callback.onFail(apiFail("previewVideo", "url not exist"))
                return
            }
            if (!File(absPath).exists()) {
                FLog.d("VideoModule", "The url($path1) is not exists.")
                callback.onFail(apiFail("previewVideo", "url not exist"))
                return
            }
            absPath
        } else if (path1.isWebUrl()) {
            path1
        } else {
            val localPendingFile = apiListener.appConfig.getMiniAppSourcePendingFile(activity, path1)
            val p = if (localPendingFile.exists()) {
                localPendingFile.absolutePath
            } else {
                val file = File(path1)
                // Plain filesystem paths are accepted only when they resolve inside the applet
                // store directory.
                if (file.exists() && isInsideStorePath(file)) {
                    file.absolutePath
                } else {
                    null
                }
            }
            if (p == null) {
                callback.onFail(apiFail("previewVideo", "url not exist"))
                return
            }
            p
        }

        val videos = ArrayList<MediaViewerData>()
        // 2 marks the entry as a video
        videos.add(MediaViewerData(2, path))
        // The viewer opens at index 0 of a one-item list, with the store path passed along.
        // Success is reported as soon as the activity is started, not when playback ends.
        MediaViewerActivity.start(
            activity,
            videos,
            0,
            null,
            apiListener.appConfig.getMiniAppStorePath(activity)
        )
        callback.onSuccess(null)
    }

    /**
     * Canonical paths resolve ".." and symlinks before comparison. The trailing separator is
     * trimmed from the base, and a separator is appended for the prefix test. With base
     * "/data/store/", "/data/store/a.mp4" matches, while "/data/store2/a.mp4" and
     * "/data/store/../x" (canonically "/data/x") do not.
     */
    private fun isInsideStorePath(file: File): Boolean {
        val basePath = File(apiListener.appConfig.getMiniAppStorePath(activity).toString())
            .canonicalPath.trimEnd(File.separatorChar)
        val targetPath = file.canonicalPath
        return targetPath == basePath || targetPath.startsWith(basePath + File.separator)
    }

    /**
     * Requires a non-empty "sourceType" array. With one entry, "album" opens the album and any
     * other value opens the camera, so ["foo"] records a video. With several entries, a bottom
     * sheet offers each album or camera entry plus a cancel item.
     */
    private fun chooseVideo(event: String, params: JSONObject?, callback: ICallback) {
        if (params == null || params.isEmpty()) {
            callback.onFail()
            return
        }
        val types = params.optJSONArray("sourceType")
        if (types == null) {
            callback.onFail()
            return
        }
        val typesLength = types.length()
        if (typesLength < 1) {
            callback.onFail()
            return
        }
        if (typesLength == 1) {
            when (types.optString(0)) {
                "album" -> chooseFromAlbum(event, params, callback)
                else -> chooseFromCamera(event, params, callback)
            }
            return
        }

        val items: MutableList<MenuItem> = mutableListOf()
        // Each menu item's id is its index in sourceType, and unrecognised types get no item. The
        // cancel item takes id types.length(), one past the last index.
        for (i in 0 until typesLength) {
            val type = types.optString(i)
            when (type) {
                "album" -> {
                    items.add(
                        BottomSheetMenuItem(
                            context, i,
                            activity.getString(R.string.fin_applet_album), null
                        )
                    )
                }
                "camera" -> {
                    items.add(
                        BottomSheetMenuItem(
                            context, i,
                            activity.getString(R.string.fin_applet_camera), null
                        )
                    )
                }
            }
        }
        items.add(
            BottomSheetMenuItem(
                context, types.length(),
                activity.getString(R.string.fin_applet_cancel), null
            )
        )

        BottomSheet.Builder(context)
            .setMenuItems(items).setListener(object : BottomSheetListener {
                // Set after the first selection, so repeated taps are ignored. It also lets
                // onSheetDismissed tell a choice apart from a plain dismissal.
                private var selected = false
                override fun onSheetItemSelected(
                    bottomSheet: BottomSheet,
                    menuItem: MenuItem,
                    `object`: Any?
                ) {
                    if (selected) return
                    val titleStr = menuItem.title.toString()
                    // Items are matched by their localized title, not by id. The cancel item, or
                    // any other title, reports a cancellation.
                    when (titleStr) {
                        activity.getString(R.string.fin_applet_album) -> {
                            chooseFromAlbum(event, params, callback)
                        }
                        activity.getString(R.string.fin_applet_camera) -> {
                            chooseFromCamera(event, params, callback)
                        }
                        else -> {
                            callback.cancelAsFail()
                        }
                    }
                    selected = true
                }

                override fun onSheetDismissed(
                    bottomSheet: BottomSheet,
                    `object`: Any?,
                    dismissEvent: Int
                ) {
                    // Dismissing the sheet without choosing anything reports a cancellation. After
                    // a choice, the chosen handler owns the callback.
                    if (!selected) {
                        callback.cancelAsFail()
                    }
                }

                override fun onSheetShown(bottomSheet: BottomSheet, `object`: Any?) {
                }
            }).show()
    }

    private fun chooseFromAlbum(event: String, params: JSONObject, callback: ICallback) {
        val finAppInfo = appContext
        val scopeManager = AppletScopeManager(activity, finAppInfo.appId ?: "")
        scopeManager.preRequestAuth(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)) { authorized ->
            if (authorized) {
                checkPermissions(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), {
                    scopeManager.authResultCallback(Manifest.permission.READ_EXTERNAL_STORAGE, true)
                    val mimeTypes = arrayOf("video/*")
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    intent.type = "video/*"
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                    activity.startActivityForResult(intent, REQUEST_CODE_FOR_ALBUM)
                    // startActivityForResult returns immediately and the result is delivered
                    // later. The flag is therefore in place before extractVideoInfo reads it.
                    compressed = params.optBoolean("compressed")
                }, null, { deniedPermissions ->
                    scopeManager.authResultCallback(Manifest.permission.READ_EXTERNAL_STORAGE, false)
                    callback.unauthorized(event, deniedPermissions)
                }, {
                    scopeManager.authResultCallback(Manifest.permission.READ_EXTERNAL_STORAGE, false)
                    callback.disableAuthorized(event)
                })
            } else {
                scopeManager.authResultCallback(Manifest.permission.READ_EXTERNAL_STORAGE, false)
                callback.authDeny(event)
            }
        }
    }

    /**
     * Gated on scope.camera, then on the CAMERA and RECORD_AUDIO runtime permissions. It records
     * with the back camera and a 60-second limit unless told otherwise, and the recording returns
     * through onActivityResult under REQUEST_CODE_FOR_CAMERA.
     */
    private fun chooseFromCamera(event: String, params: JSONObject, callback: ICallback) {
        val scopeManager = AppletScopeManager(activity, appContext.appId ?: "")
        val request = ScopeRequest()
        request.addScope("scope.camera")
        scopeManager.requestScope(request) { authorized ->
            if (authorized) {
                val camera = params.optString("camera", "back")
                val maxDuration = params.optInt("maxDuration", 60)
                compressed = params.optBoolean("compressed")
                askForPermissions(
                    activity,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
                    .onGranted {
                        scopeManager.authResultCallback("scope.camera", true)
                        val cameraRecorder = CameraRecorder(activity)
                        cameraRecorder.setMediaType("VIDEO")
                        // Only the exact value "front" selects the front camera; any other value
                        // uses the back camera.
                        cameraRecorder.setFrontCamera(camera == "front")
                        // maxDuration is given in seconds and passed on in milliseconds, so 15
                        // becomes 15000.
                        cameraRecorder.setMaxDuration(maxDuration * 1000)
                        cameraRecorder.setSaveDir(apiListener.appConfig.getMiniAppTempPathWithUserId(activity))
                        cameraRecorder.startCapture(REQUEST_CODE_FOR_CAMERA)
                    }
                    .onDenied {
                        scopeManager.authResultCallback("scope.camera", false)
                        callback.unauthorized(event, it)
                    }
                    .onDisallowByApplet {
                        scopeManager.authResultCallback("scope.camera", false)
                        callback.disableAuthorized(event)
                    }
                    .go()
            } else {
                scopeManager.authResultCallback("scope.camera", false)
                callback.authDeny(event)
            }
        }
    }

    /**
     * Copies or compresses the chosen video into the user's temp directory under "tmp_" plus the
     * MD5 of "chooseVideo_" + path, keeping the extension. It saves a PNG cover next to it under
     * the same MD5 name, then returns the paths, duration, size and dimensions. From Android Q the
     * content URI is read through the content resolver; earlier versions use the filesystem path.
     */
    private fun extractVideoInfo(fileInfo: FileInfo, callback: ICallback) {
        val uri = fileInfo.uri
        val path = fileInfo.path ?: ""
        if (uri == null || TextUtils.isEmpty(path)) {
            callback.onFail()
            return
        }
        val task = createTask {
            val md5Name = HexUtils.md5Text("chooseVideo_$path")
            val videoFileName = "tmp_$md5Name" + FileUtils.getExtensionWithDot(path)
            val pendingDir =
                apiListener.appConfig.getMiniAppTempPathWithUserId(activity)
            val videoFile = File(pendingDir, videoFileName)
            val passed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    if (compressed) {
                        val options = CompressOptions.Builder.fromUri(context, uri, videoFile.absolutePath)
                        VideoCompressor.compress(context, options).success
                    } else {
                        FileUtils.copyStreamToFile(contentResolver.openInputStream(uri), videoFile.absolutePath)
                    }
                } catch (e: FileNotFoundException) {
                    // A missing URI target is rethrown as IllegalStateException so the task's
                    // error handler reports the failure.
                    throw IllegalStateException(e)
                }
            } else if (compressed) {
                val options = CompressOptions.Builder.fromPath(path, videoFile.absolutePath)
                VideoCompressor.compress(context, options).success
            } else {
                FileUtils.copyFile(path, videoFile.absolutePath)
            }
            // If the copy or compression reports failure, the original path is returned with a
            // "file:" prefix, and metadata is read from that original file instead.
            val fileTempPath = if (passed) {
                "finfile://$videoFileName"
            } else {
                "file:$path"
            }
            val sourcePath = if (passed) videoFile.absolutePath else path
            retriever.setDataSource(sourcePath)
            // A negative time asks the retriever for a representative frame rather than one at a
            // specific position.
            val bitmap = retriever.getFrameAtTime(-1)
            val width = bitmap.width
            val height = bitmap.height
            // The cover is scaled to a quarter of each side, so a 1920x1080 frame becomes 480x270.
            // The reported width and height are still those of the full frame.
            val coverBitmap = Bitmap.createScaledBitmap(bitmap, width / 4, height / 4, false)
            val imageFileName = "tmp_${md5Name}.png"
            FileUtils.saveBitmap(
                File(pendingDir, imageFileName),
                coverBitmap,
                Bitmap.CompressFormat.PNG,
                50
            )
            val imageFilePath = "finfile://$imageFileName"
            try {
                val data = JSONObject()
                data.put("tempFilePath", fileTempPath)
                data.put("coverImagePath", imageFilePath)
                // The duration metadata is in milliseconds and is divided as an integer, so 12500
                // reports 12 seconds.
                data.put(
                    "duration",
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        .toInt() / 1000
                )
                data.put("size", FileUtils.getFileSize(sourcePath))
                data.put("width", width)
                data.put("height", height)
                return@createTask data
            } catch (e: Throwable) {
                throw IllegalStateException(e)
            }
        }
        // The dialog text reflects the compressed flag set by the choose call that launched this
        // pick.
        task.setOnStart {
            (activity as FinAppHomeActivity).showStickyWaitingDialog(
                if (compressed) {
                    R.string.fin_applet_compress_video_tip
                } else {
                    R.string.fin_applet_loading_tip
                }
            )
        }
        task.setOnSuccess {
            callback.onSuccess(it)
        }
        // Every failure, including the wrapped IllegalStateExceptions, reaches the caller as a
        // plain onFail with no detail.
        task.setOnError {
            it.printStackTrace()
            callback.onFail()
        }
        task.setOnComplete {
            (activity as FinAppHomeActivity).dismissStickyWaitingDialog()
        }
        task.start()
    }

}
