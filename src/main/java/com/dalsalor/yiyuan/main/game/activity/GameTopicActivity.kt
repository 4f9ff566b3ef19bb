package com.dalsalor.yiyuan.main.game.activity

import android.content.Context
import android.content.Intent
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

/**
 * A game topic, for the topic link it is started with.
 */
class GameTopicActivity : BaseActivity() {

    var url: String? = null
    var trackData: TrackData? = null

    override fun initViewProperty() {
    }

    override fun initData() {
        url = intent.getStringExtra(KEY_URL)
        trackData = intent.getSerializableExtra(KEY_TRACK_DATA) as? TrackData
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_TRACK_DATA = "trackData"

        fun jump(context: Context, url: String?, trackData: TrackData?) {
            context.startActivity(
                Intent(context, GameTopicActivity::class.java)
                    .putExtra(KEY_URL, url)
                    .putExtra(KEY_TRACK_DATA, trackData)
            )
        }
    }
}
