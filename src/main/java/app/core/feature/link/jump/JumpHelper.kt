package app.core.feature.link.jump

import android.content.Context
import com.dalsalor.yiyuan.main.web.WebActivity

/** Links in chat messages: web links open in the app's web page. */
object JumpHelper {
    fun handleJump(context: Context, link: String?): Boolean {
        if (getTrackType(link) == null) return false
        WebActivity.jump(context, link, null)
        return true
    }

    /** The exposure code of a link: 1 for a web link, null for none. */
    fun getTrackType(link: String?): Int? = if (link != null && link.startsWith("http")) 1 else null
}
