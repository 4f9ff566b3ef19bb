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
    var subjectId = 0
    var trackData: TrackData? = null

    override fun initViewProperty() {
    }

    override fun initData() {
        url = intent.getStringExtra(KEY_URL)
        subjectId = intent.getIntExtra(KEY_SUBJECT_ID, 0)
        trackData = intent.getSerializableExtra(KEY_TRACK_DATA) as? TrackData
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_TRACK_DATA = "trackData"
        const val KEY_SUBJECT_ID = "subjectId"

        /** The topic of the given id. */
        fun start(context: Context, subjectId: Int, trackData: TrackData?) {
            context.startActivity(
                Intent(context, GameTopicActivity::class.java)
                    .putExtra(KEY_SUBJECT_ID, subjectId)
                    .putExtra(KEY_TRACK_DATA, trackData)
            )
        }

        fun jump(context: Context, url: String?, trackData: TrackData?) {
            context.startActivity(
                Intent(context, GameTopicActivity::class.java)
                    .putExtra(KEY_URL, url)
                    .putExtra(KEY_TRACK_DATA, trackData)
            )
        }
    }
}
