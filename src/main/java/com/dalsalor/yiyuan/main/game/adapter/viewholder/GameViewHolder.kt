/*
 * Binds one game entry of a topic into an ItemGameTopicBinding row. bindData drives everything: it
 * sets up the H5/mini-game and download buttons, recolors text and rebuilds tags when a color is
 * given, and fills score and tag text. It also wires click and touch reporting and schedules an
 * exposure record. TrackData carries the topic title, id, type and a position. With keepTrackData
 * it is built once and cached in the trackData field for every later bind of this holder;
 * otherwise a new one is built on each bind. Clicks are reported through EventReporter before
 * gameClickListener is notified.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventReporter
import app.common.helpers.AppSettings
import app.common.helpers.ColorUtils
import app.common.helpers.ParseUtils
import app.core.common.helpers.growing.GrowingReporter
import app.core.common.model.GameBasicInfo
import app.base.common.module.download.track.report.ExposureTracker
import app.common.helpers.TagViewFactory
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.details.DiscountLabelBean
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ItemGameTopicBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.extension.bindDownloadButton
import org.simple.eventbus.EventBus

class GameViewHolder(val dataBeanX: GameTopicBean.DataBeanX, var mBinding: ItemGameTopicBinding, val gameClickListener: GameClickListener,
                     /**当一个专题里多处使用了[bindDownloadButton]时，为了复用 gameId 相同的[trackData]，添加此参数 */
                     private var trackData : TrackData?,
                     /**为 true 时保持相同的 [trackData]，为 false 时动态生成 [TrackData] */
                     private val keepTrackData: Boolean
) : RecyclerView.ViewHolder(mBinding.root) {

    /**
     * Fills a new track, taken from the default's newTrack(), with this topic's title, its id and
     * type as strings, and the given position.
     */
    fun buildTrackData(position: Int): TrackData {
        return TrackData.Companion.getDefault().newTrack().apply {
            setPageTitle(dataBeanX.title)
            setPageId(dataBeanX.id.toString())
            setPosition(position)
            setPageType(dataBeanX.type.toString())
        }
    }

    /**
     * 底部打开 H5游戏 和 小程序游戏 按钮
     * 可见性参考 h5Game 和 miniGame 字段
     */
    private fun bindLaunchButtons(gameBean: GameTopicBean.DataBeanX.ContentListBean.DataBean, activity: Activity?) {
        // With no activity, visibility and button bindings stay as an earlier bind left them.
        if (activity == null) return

        // H5游戏按钮
        val isH5 = gameBean.h5Game == 1
        val isMiniGame = gameBean.miniGame == 1

        mBinding.h5GameView.apply {
            // Shown when either flag is 1.
            visibility = if (isH5 || isMiniGame) View.VISIBLE else View.GONE
        }

        // 非H5游戏或小程序游戏时显示
        mBinding.rlDownload.apply {
            // Worked cases: h5Game=1 and miniGame=0 hides the download area; h5Game=1 and
            // miniGame=1 shows both; both 0 shows only the download area.
            visibility = if (!isH5 || isMiniGame) View.VISIBLE else View.GONE
        }

        // 设置对应状态
        val miniGame = (gameBean.miniGame == 1)


        //H5游戏
        mBinding.h5GameView.bindStatus(
            gameBean.status,
            gameBean.reserve,
            gameBean.reserveStatus,
            buildTrackData(position),
            "专题页"
        )


        // Null name, icon, url and appid become empty strings, and the mini-game flag is passed as
        // 1 or 0. The status call above builds its TrackData from the holder's own position
        // property, not the position given to bindData.
        mBinding.h5GameView.bindGame(activity, GameBasicInfo(gameBean.gameId, gameBean.gameName ?: "", gameBean.gameIcon ?: "") , if (miniGame) 1 else 0, gameBean.h5url ?: "", gameBean.miniGameAppid ?: "", gameBean.gameScreens)

    }

    /**
     * @param bean 当前游戏信息
     * @param id 专题Id
     * @param source 专题标题
     * @param position 专题内 游戏位置
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bindData(
        bean: GameTopicBean.DataBeanX.ContentListBean.DataBean,
        activity: Activity?, colorStr: String?, id: String, source: String?, position: Int,
        growingSubTopicData: Triple<String, String, Int>?,
    ) {
        // 应用H5游戏和小程序游戏的配置
        bindLaunchButtons(bean, activity)

        // Colors and bottom tags are only touched when a color string is given; otherwise they
        // keep what an earlier bind set.
        if (!TextUtils.isEmpty(colorStr)) {
            val colorInt = ColorUtils.toColorInt(colorStr!!)
            mBinding.tvGameName.setTextColor(colorInt)
            mBinding.tvTag.setTextColor(colorInt)
            mBinding.tvScore.setTextColor(colorInt)

            mBinding.bottomTag.apply {
                val mTagList = bean.gameTagList
                // Clearing first stops tags from piling up when a recycled holder is bound again.
                removeAllViews()
                for (i in mTagList.indices) {
                    // Only the first tag (i == 0) is created with the flag set.
                    val textView = TagViewFactory.createTagView(activity, i == 0, mTagList[i].tag)
                    textView.setPadding(14, 0, 14, 3)
                    addView(textView)
                }
            }
        }

        //设置游戏信息
        mBinding.setGameBean(bean)
        //设置折扣
        mBinding.setDiscountLabel(DiscountLabelBean.getDefaultLabelBean(bean.gameDiscountRatio, true))

        //设置评分
        if (bean.score <= 0) {
            // Zero or negative scores show the placeholder; a score of 8.5 becomes "8.5分".
            mBinding.tvScore.text = "暂无评分"
        } else {
            mBinding.tvScore.text = String.format("%s分", bean.score)
        }

        //设置标签
        val tags = bean.tagList
        // A null list leaves tvTag unchanged. For example, ["RPG", "Card"] gives "RPG | Card", a
        // single tag is shown alone, and an empty list falls back to shortdesc.
        if (tags != null) {
            if (tags.size >= 2) {
                mBinding.tvTag.text = String.format("%s | %s", tags[0], tags[1])
            } else if (tags.size == 1) {
                mBinding.tvTag.text = tags[0]
            } else {
                mBinding.tvTag.text = bean.shortdesc
            }
        }
        // position is the game's place in the topic as passed in; the lambda's argument is handed
        // on as index.
        mBinding.setOnGameClick { reportGameClick(bean, id, source, this, position, it) }

        // With keepTrackData the cached track wins; if none is cached, one is built from
        // layoutPosition and stored. Without keepTrackData a new one is built on every bind.
        val trackData = if (keepTrackData) (this.trackData ?: buildTrackData(layoutPosition).also { this.trackData = it }) else buildTrackData(layoutPosition)
        //设置下载
        mBinding.btnDownload.bindDownloadButton(bean.gameId, ::onDownloadStatus, trackData, fakeData = bean, growing = {
            growingSubTopicData?.let { (subId, subName, type) ->
                GrowingReporter.reportSubjectDownload(
                    it,
                    ParseUtils.parseInt(subId),
                    subName,
                    "专题",
                    GrowingData.getSubjectType(type),
                )
            }
        })

        //上报事件
        mBinding.btnDownload.setOnTouchListener { v, event -> return@setOnTouchListener onGameTouch(bean, id, source, v, event) }
        // Posted to the view's queue so tracking runs after this bind returns, using the same
        // track as the download button.
        mBinding.root.post { trackExposure(bean, trackData) }
    }

    private fun trackExposure(bean: GameTopicBean.DataBeanX.ContentListBean.DataBean, track: TrackData) {
        ExposureTracker.track(mBinding.root, track, null, bean.gameId, bean.gameName)
    }


    /**
     * Told the game id and its topic position after a click has been reported.
     */
    interface GameClickListener {
        fun onGameClick(gameId: Int, position: Int)
    }

    companion object {
        private fun onDownloadStatus(bean: DownloadEntity, status: Int, btnStr: String) {

        }

        /**
         * @param position: 在专题内的位置
         */
        private fun reportGameClick(
            bean: GameTopicBean.DataBeanX.ContentListBean.DataBean,
            id: String,
            source: String?,
            holder: GameViewHolder,
            position: Int,
            index: Int,
        ) {
            EventReporter.reportTopicGameClick(bean.gameId, bean.gameName, id, source)
            // Reporting happens first, then the owner's listener is called.
            holder.gameClickListener.onGameClick(bean.gameId, position)
        }

        private fun onGameTouch(
            bean: GameTopicBean.DataBeanX.ContentListBean.DataBean,
            id: String,
            source: String?,
            v: View,
            event: MotionEvent,
        ): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Reports only on ACTION_DOWN; id must parse as an integer here or toInt throws.
                EventReporter.reportTopicGameDownloadClick(bean.gameId, bean.gameName, id.toInt(), source)
                if (!AppSettings.isLoggedIn() && bean.isAppointGame) {
                    // For a logged-out user on an appointment game, posts an empty-string event
                    // tagged "refresh_topic_data".
                    EventBus.getDefault().post("", "refresh_topic_data")
                }
            }
            // Returning false leaves the touch unconsumed, so the button's own click handling
            // still runs.
            return false
        }
    }
}
