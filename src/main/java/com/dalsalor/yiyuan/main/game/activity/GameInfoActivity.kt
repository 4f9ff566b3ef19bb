package com.dalsalor.yiyuan.main.game.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import app.analytics.EventReporter
import app.client.core.module.download.start.DownloadStarter
import app.shared.DownloadQuery
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.main.download.DownloadButton
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.fragment.GameInfoFragment
import com.dalsalor.yiyuan.main.game.viewmodel.GameInfoVM
import com.welvezo.youxiaofuksyz01.R
import sdk.core.ToastUtil

/**
 * A game's detail screen, for the game id it is started with: its title bar over the detail tab
 * (GameInfoFragment), and a bottom bar to write a comment and to download the game.
 */
class GameInfoActivity : BaseActivity() {

    var gameId = -1
    var trackData: TrackData? = null
    private var growingData: GrowingData? = null
    private var entity: DownloadEntity? = null
    private var commentDialog: CommentDialog? = null
    private val viewModel: GameInfoVM by viewModels()
    private lateinit var fragment: GameInfoFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_game_info)
        super.onCreate(savedInstanceState)
    }

    override fun initViewProperty() {
        gameId = intent.getIntExtra(KEY_GAME_ID, -1)
        trackData = intent.getSerializableExtra(KEY_TRACK_DATA) as? TrackData
        growingData = intent.getSerializableExtra(KEY_GROWING_DATA) as? GrowingData
        fragment = GameInfoFragment.newInstance(gameId)
        supportFragmentManager.beginTransaction().replace(R.id.fl_game_info, fragment).commitNow()
        val titleBar = findViewById<TextView>(R.id.tv_game_title)
        fragment.setToolbarDelegate { solid -> titleBar.setBackgroundColor(if (solid) Color.WHITE else Color.TRANSPARENT) }
        fragment.onVisible()
        findViewById<TextView>(R.id.tv_write_comment).setOnClickListener { openCommentDialog() }
    }

    override fun initData() {
        viewModel.detail.observe(this) { result ->
            val data = result.data
            if (data == null) {
                ToastUtil.showToast(this, result.message)
                return@observe
            }
            findViewById<TextView>(R.id.tv_game_title).text = data.gameName
            fragment.updateGameInfo(data)
            bindDownload(data)
        }
        viewModel.comments.observe(this) { fragment.bindComments(it, 0, trackData?.title) }
        viewModel.commentResult.observe(this) {
            if (it.isSuccess) {
                commentDialog?.clearContent()
                commentDialog?.dismiss()
                viewModel.loadComments(gameId)
            } else {
                ToastUtil.showToast(this, it.message)
            }
        }
        viewModel.loadDetail(gameId)
        viewModel.loadComments(gameId)
    }

    private fun bindDownload(data: GameInfoResult.DataBean) {
        val download = DownloadQuery.getDownloadById(gameId) ?: DownloadEntity().apply {
            gameId = data.gameId
            url = data.downloadUrl
            gameName = data.gameName
            icon = data.gameIcon
            packageName = data.packageName
            pagerName = growingData?.downloadEventType
            eventName = growingData?.downloadEventName
        }
        entity = download
        findViewById<DownloadButton>(R.id.btn_download).bindDownload(download, trackData, 0, null)
        if (intent.getBooleanExtra(KEY_AUTO_DOWNLOAD, false)) performDownGame()
    }

    /** Starts (or continues) the game's download unless it is running or done. */
    fun performDownGame() {
        val download = entity ?: return
        if (download.status == 0 || download.status == 7) DownloadStarter(this, trackData).start(download)
    }

    private fun openCommentDialog() {
        val gameName = viewModel.detail.value?.data?.gameName
        EventReporter.reportWriteCommentClick(gameId.toString(), gameName)
        val dialog = commentDialog ?: CommentDialog(this, "说说你对这款游戏的看法", gameId.toString(), 0).also { commentDialog = it }
        dialog.setListener(object : CommentDialog.OnSendListener {
            override fun onSubmit(content: String, imageUris: List<String>) {
                viewModel.sendComment(gameId, content, imageUris)
            }
        })
        dialog.show()
    }

    companion object {
        const val KEY_GAME_ID = "gameId"
        const val KEY_TRACK_DATA = "trackData"
        const val KEY_GROWING_DATA = "growingData"
        const val KEY_AUTO_DOWNLOAD = "autoDownload"

        @JvmStatic
        fun jump(activity: Activity, gameId: Int, trackData: TrackData?) {
            jump(activity, gameId, null, false, trackData)
        }

        @JvmStatic
        fun jump(context: Context, gameId: Int, growingData: GrowingData?, trackData: TrackData?) {
            jump(context, gameId, growingData, false, trackData)
        }

        /** autoDownload: the game's download starts once its detail is shown. */
        @JvmStatic
        fun jump(context: Context, gameId: Int, growingData: GrowingData?, autoDownload: Boolean, trackData: TrackData?) {
            val intent = Intent(context, GameInfoActivity::class.java)
                .putExtra(KEY_GAME_ID, gameId)
                .putExtra(KEY_TRACK_DATA, trackData)
                .putExtra(KEY_GROWING_DATA, growingData)
                .putExtra(KEY_AUTO_DOWNLOAD, autoDownload)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
