/*
 * Answers getVideoInfo from MediaMetadataRetriever, releasing the retriever whether reading
 * succeeds or not.
 */
package app.applet.sdk.core.api.file

import android.app.Activity
import android.media.MediaMetadataRetriever
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContextProvider
import org.json.JSONObject

/** getVideoInfo: duration (s), size (kB), width, height and orientation of a local video. */
class MediaApi(private val activity: Activity) : BaseApi(activity) {

    override fun apis(): Array<String> = arrayOf("getVideoInfo")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        val file = (activity as FinAppContextProvider).appContext.appConfig.getLocalFile(activity, param.optString("src"))
        // A missing file fails before any retriever is created.
        if (!file.isFile) return fail(callback, "video not found")
        val retriever = MediaMetadataRetriever()
        try {
            // setDataSource throws a RuntimeException for a file it can't read, which the catch
            // turns into a failed call.
            retriever.setDataSource(file.path)
            // Missing or non-numeric metadata reads as 0, so an unknown rotation reports up.
            fun read(key: Int) = retriever.extractMetadata(key)?.toIntOrNull() ?: 0
            val rotation = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            // Duration is milliseconds over 1000.0, so 12345 becomes 12.345 s. Size uses whole-kB
            // division, so 1,500,000 bytes gives 1464.
            callback.onSuccess(JSONObject()
                .put("duration", read(MediaMetadataRetriever.METADATA_KEY_DURATION) / 1000.0)
                .put("size", file.length() / 1024)
                .put("width", read(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
                .put("height", read(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
                .put("orientation", when (rotation) { 90 -> "right"; 180 -> "down"; 270 -> "left"; else -> "up" }))
        } catch (e: RuntimeException) {
            fail(callback, e.message ?: "not a video")
        } finally {
            retriever.release()
        }
    }
}
