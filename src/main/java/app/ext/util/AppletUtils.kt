package app.ext.util

import android.content.Context
import com.syvonix.lib.applet.main.FinAppHomeActivity

object AppletUtils {

    /**
     * The applet's page components live in its activity only.
     */
    @JvmStatic
    fun checkContext(context: Context) {
        check(context is FinAppHomeActivity) { "$context is not the applet's activity" }
    }
}
