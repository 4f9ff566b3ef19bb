package app.client.core.utils.h5

import android.app.Activity
import app.core.common.model.GameBasicInfo
import com.dalsalor.yiyuan.main.web.WebActivity

/** Opens an H5 game in the app's web page. */
class H5GameLauncher {
    fun launch(activity: Activity, url: String, game: GameBasicInfo, screens: Int) {
        WebActivity.jump(activity, url)
    }

    companion object {
        private val single by lazy { H5GameLauncher() }

        fun getInstance(): H5GameLauncher = single
    }
}
