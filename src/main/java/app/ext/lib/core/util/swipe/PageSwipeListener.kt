package app.ext.lib.core.util.swipe

import com.syvonix.lib.applet.ext.swipeback.SwipeBackLayout
import com.syvonix.lib.applet.page.PageView

/**
 * A page swiped away goes back as the back key would: to the page below, or out of the applet.
 */
class PageSwipeListener(private val page: PageView) : SwipeBackLayout.SwipeListener {
    override fun onSwipeBack() {
        page.activity.onBackPressedDispatcher.onBackPressed()
    }
}
