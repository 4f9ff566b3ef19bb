package com.dalsalor.yiyuan.main.game.activity

import android.app.Activity
import android.content.Intent
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

/**
 * A game's detail screen, for the game id it is started with.
 */
class GameInfoActivity : BaseActivity() {

    var gameId = -1
    var trackData: TrackData? = null

    override fun initViewProperty() {
    }

    override fun initData() {
        gameId = intent.getIntExtra(KEY_GAME_ID, -1)
        trackData = intent.getSerializableExtra(KEY_TRACK_DATA) as? TrackData
    }

    companion object {
        const val KEY_GAME_ID = "gameId"
        const val KEY_TRACK_DATA = "trackData"

        @JvmStatic
        fun jump(activity: Activity, gameId: Int, trackData: TrackData?) {
            activity.startActivity(
                Intent(activity, GameInfoActivity::class.java)
                    .putExtra(KEY_GAME_ID, gameId)
                    .putExtra(KEY_TRACK_DATA, trackData)
            )
        }
    }
}
