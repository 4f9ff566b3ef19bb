package app.core.common.util

import android.app.Activity
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.WebActivity

/** Where a quick-bar entry leads: its link opens in the app's web page. */
object JumpUtil {
    fun jump(activity: Activity, linkType: Int, url: String?, subjectType: Int, trackData: TrackData) {
        if (!url.isNullOrEmpty()) WebActivity.jump(activity, url, trackData)
    }
}
