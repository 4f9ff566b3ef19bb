package app.client.core.utils

import android.graphics.Rect
import android.view.View

object CommonUtils {
    /** The game of the page the user is on (reports carry it). */
    private var gameId: String = ""

    fun getCurrentGameId(): String = gameId

    fun setCurrentGameId(gameId: String) {
        this.gameId = gameId
    }

    fun isTouchInView(view: View, x: Int, y: Int): Boolean {
        val rect = Rect()
        return view.getGlobalVisibleRect(rect) && rect.contains(x, y)
    }
}
