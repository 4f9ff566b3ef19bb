package com.dalsalor.yiyuan.main.game.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

/**
 * A game's detail screen, for the game id it is started with.
 */
class GameInfoActivity : BaseActivity() {

    var gameId = -1
    var trackData: TrackData? = null
    var growingData: GrowingData? = null
    var autoDownload = false

    override fun initViewProperty() {
    }

    override fun initData() {
        gameId = intent.getIntExtra(KEY_GAME_ID, -1)
        trackData = intent.getSerializableExtra(KEY_TRACK_DATA) as? TrackData
        growingData = intent.getSerializableExtra(KEY_GROWING_DATA) as? GrowingData
        autoDownload = intent.getBooleanExtra(KEY_AUTO_DOWNLOAD, false)
    }

    companion object {
        const val KEY_GAME_ID = "gameId"
        const val KEY_TRACK_DATA = "trackData"
        const val KEY_GROWING_DATA = "growingData"
        const val KEY_AUTO_DOWNLOAD = "autoDownload"

        /** The game opened from a list or card that reports where it came from; autoDownload starts its download. */
        @JvmStatic
        fun jump(context: Context, gameId: Int, growingData: GrowingData?, autoDownload: Boolean, trackData: TrackData?) {
            context.startActivity(
                Intent(context, GameInfoActivity::class.java)
                    .putExtra(KEY_GAME_ID, gameId)
                    .putExtra(KEY_GROWING_DATA, growingData)
                    .putExtra(KEY_AUTO_DOWNLOAD, autoDownload)
                    .putExtra(KEY_TRACK_DATA, trackData)
            )
        }

        @JvmStatic
        fun jump(context: Context, gameId: Int, growingData: GrowingData?, trackData: TrackData?) =
            jump(context, gameId, growingData, false, trackData)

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
