package app.core.common.helpers.growing

import com.dalsalor.common.db.entity.DownloadEntity
import com.growingio.android.sdk.collection.GrowingIO
import org.json.JSONObject

/** GrowingIO reports of the app's game lists. */
object GrowingReporter {
    /** A download started from a topic (subId and subName) of a kind (subjectType), from a page (source). */
    @JvmStatic
    fun reportSubjectDownload(entity: DownloadEntity, subId: Int, subName: String, source: String, subjectType: String) {
        GrowingIO.getInstance().track("subject_download", JSONObject()
            .put("game_ID", entity.gameId)
            .put("game_name", entity.gameName)
            .put("subject_ID", subId)
            .put("subject_name", subName)
            .put("subject_type", subjectType)
            .put("source", source))
    }
}
