package app.webgame.ipc.bridge

import android.app.Activity
import android.content.Intent
import app.activity.WebActionCallback
import app.webgame.ipc.AppCallback
import com.norteria.webgame.WebGameActivity

/**
 * The box app's link to the web game it starts: opens the game screen and keeps the callbacks both
 * sides answer through (the game's AppCallback, the app's WebActionCallback).
 */
class WebGameClient private constructor() {

    /** Set by the running game screen; null when no game runs. */
    var appCallback: AppCallback? = null

    var actionCallback: WebActionCallback? = null
        private set

    fun startGame(activity: Activity, url: String, gameType: Int, appToken: String, gameToken: String,
                  gameSecret: String, callback: WebActionCallback) {
        actionCallback = callback
        activity.startActivity(Intent(activity, WebGameActivity::class.java)
            .putExtra("url", url)
            .putExtra("gameType", gameType)
            .putExtra("token", appToken)
            .putExtra("gameToken", gameToken)
            .putExtra("gameSecret", gameSecret))
    }

    companion object {
        private val INSTANCE = WebGameClient()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
