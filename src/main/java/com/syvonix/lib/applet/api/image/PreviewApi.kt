/*
 * Resolves filePath to a local file and picks a MIME type for it. It then hands the file to
 * another app with a view intent that carries read permission on the file's URI.
 */
package com.syvonix.lib.applet.api.image

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.api.core.AppEnvironment
import app.util.FileUtils
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

/** openDocument: shows a local file in an app that views its type. */
class PreviewApi(private val activity: Activity, private val env: AppEnvironment) : BaseApi(activity) {

    override fun apis(): Array<String> = arrayOf("openDocument")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        val file = env.appConfig.getLocalFile(activity, param.optString("filePath"))
        if (!file.isFile) return fail(callback, "file not found")
        // A given fileType becomes application/<type>, e.g. pdf gives application/pdf; an empty
        // one lets FileUtils work out the type from the file.
        val type = param.optString("fileType").ifEmpty { null }?.let { "application/$it" } ?: FileUtils.getMimeType(activity, Uri.fromFile(file))
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(FileUtils.getUriForFile(activity, file), type)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Checked first because startActivity would throw when no activity takes the intent.
        if (intent.resolveActivity(activity.packageManager) == null) return fail(callback, "no app to open it")
        activity.startActivity(intent)
        callback.onSuccess(null)
    }
}
