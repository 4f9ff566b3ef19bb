package app.core.common.module.game.check

import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel

/** Checks with the server that a game can be opened; the error to show, or "" when it can. */
object GameIdResolver {
    suspend fun checkGame(gameId: String, source: Int): String {
        val result = ChartRoomViewModel.request { getGameDetail(ChartRoomViewModel.params("gameid" to gameId, "source" to source)) }
            ?: return "Network error, try again later"
        return if (result.code == 0) "" else result.message ?: "This game is not available"
    }
}
