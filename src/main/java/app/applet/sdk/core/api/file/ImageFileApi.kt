/*
 * Answers getImageInfo by decoding only the image's bounds and reading its EXIF orientation.
 */
package app.applet.sdk.core.api.file

import android.app.Activity
import android.graphics.BitmapFactory
import androidx.exifinterface.media.ExifInterface
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContextProvider
import org.json.JSONObject

/** getImageInfo: width, height, type and orientation of a local image. */
class ImageFileApi(private val activity: Activity) : BaseApi(activity) {

    override fun apis(): Array<String> = arrayOf("getImageInfo")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        val src = param.optString("src")
        val file = (activity as FinAppContextProvider).appContext.appConfig.getLocalFile(activity, src)
        // inJustDecodeBounds reads the header without allocating pixels; outWidth stays -1 when
        // the file is missing or not an image, which the check below catches.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, options)
        if (!file.isFile || options.outWidth <= 0) return fail(callback, "image not found")
        // Only the three rotations are mapped. Mirrored, normal or absent orientation reads as up.
        val orientation = when (ExifInterface(file.path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> "right"
            ExifInterface.ORIENTATION_ROTATE_180 -> "down"
            ExifInterface.ORIENTATION_ROTATE_270 -> "left"
            else -> "up"
        }
        // The type comes from the MIME type: image/jpeg gives jpg, image/png gives png, and an
        // unknown type gives an empty string. path echoes src unchanged.
        callback.onSuccess(JSONObject().put("width", options.outWidth).put("height", options.outHeight).put("path", src)
            .put("type", options.outMimeType?.substringAfter("/").orEmpty().replace("jpeg", "jpg")).put("orientation", orientation))
    }
}
