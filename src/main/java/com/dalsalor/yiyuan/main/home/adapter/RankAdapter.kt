/*
 * Binds each ranked game row in a load-more list. It fills the row's data-binding variables and
 * wires the download or reserve button, the rank badge, the score and the click navigation. For
 * every row, convert builds a TrackData from view tags and the adapter's tagId and tagName, plus a
 * GrowingData. It then hands both to the button bindings, the click presenter and exposure
 * tracking. Download state comes from the local download database when it has a record for the
 * game; otherwise a DownloadEntity is built from the row. tagId and tagName are mutable and read
 * at bind time, so a change affects only rows bound afterwards.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.common.helpers.LogUtils
import app.common.core.helpers.resources.ColorUtils
import app.core.common.helpers.ext.IdConverter
import app.analytics.EventReporter
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.details.DiscountLabelBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.main.RankListBean
import com.dalsalor.yiyuan.databinding.ItemRankGameBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.welvezo.youxiaofuksyz01.R
import app.core.base.widget.style.ButtonStyle
import app.core.common.model.GameBasicInfo
import app.base.common.module.download.DownloadDatabase
import app.base.common.module.download.track.report.ExposureTracker
import app.core.common.feature.download.tracker.view.ViewTagHelper

/**
 * activity is used only for the mini-game binding; data becomes the base adapter's backing list.
 */
class RankAdapter(val activity: Activity, data: ArrayList<RankListBean.DataPage.Result>, var tagId: Int, var tagName: String)
    : MVVMBaseQuickAdapter<RankListBean.DataPage.Result, MVVMBaseViewHolder<ItemRankGameBinding>>(data), LoadMoreModule {

    /**
     * Inflates without attaching to parent, because the RecyclerView attaches the item view
     * itself.
     */
    override fun createBinding(parent: ViewGroup): ViewBinding {
        val inflater = LayoutInflater.from(context)
        val binding = ItemRankGameBinding.inflate(inflater, parent, false)
        return binding
    }

    /**
     * Holders are recycled, so each view property touched here is set on every path, to keep no
     * state from a previously bound row.
     */
    override fun convert(holder: MVVMBaseViewHolder<ItemRankGameBinding>, item: RankListBean.DataPage.Result) {
        // Stores the bind-time adapter position on the item; the rank number shown below is
        // derived from it as position + 1.
        item.position = holder.adapterPosition
        holder.getBinding().result = item
        val itemView = holder.itemView
        // Track data uses bindingAdapterPosition while the rank badge uses adapterPosition; the
        // two differ only when this adapter is nested inside a concatenating adapter.
        val data = buildTrackData(itemView, holder.bindingAdapterPosition)
        val growingData = createGrowingData(item)
        holder.getBinding().discountLabel = DiscountLabelBean.getDefaultLabelBean(item.gameDiscountRatio, true)
        // A database record takes precedence, so a started or finished download keeps its stored
        // status; null means the game has no record yet.
        var downloadEntity = DownloadDatabase.getInstance(context).findByGameId(item.gameId)
        if (downloadEntity == null) {
            downloadEntity = DownloadEntity().apply {
                gameId = item.gameId
                url = item.downloadUrl
                // Maps the row status into the button's status space: 0 becomes 16, 2 becomes 12,
                // and anything else becomes 0. For example, a row with status 2 is drawn by the 12
                // branch of the style lambda below.
                status = when (item.status) {
                    0 -> 16
                    2 -> 12
                    else -> 0
                }
                gameName = item.gameName
                gameNamePrefix = item.gameNamePrefix
                gameNameSuffix = item.gameNameSuffix
            }
        }
        holder.getBinding().downloadButton.setOnCustomStyle(ButtonStyle(context))
        holder.getBinding().h5GameText
            .bindReserveState(
                downloadEntity.status,
                item.reserve,
                item.reserveStatus,
                data,
                "排行榜"
            )
        holder.getBinding().h5GameText
            .bindMiniGame(
                activity,
                GameBasicInfo(item.gameId, item.gameName, item.iconUrl),
                item.miniGame == 1,
                item.h5url,
                item.miniGameAppid,
                item.gameScreens
            )
        // Writes the event fields into the same entity object that bindDownload receives below, so
        // it must run before that call.
        fillDownloadInfo(downloadEntity, growingData)
        // The lambda styles the button from its current status: 12 and 16 share grey text and the
        // white radius drawable, while 3 and 8 use the gradient stroke drawable.
        holder.getBinding().downloadButton
            .setOnCustomStyle { status, price, progressBar, stateTxt, priceIcon ->
                when (status) {
                    12 -> {
                        stateTxt.text = "待上架"
                        stateTxt.setTextColor(ColorUtils.getColor(R.color.color_8A8A8F))
                        progressBar.progressDrawable = ColorUtils.getDrawable(R.drawable.shape_radius_4_white)
                    }
                    3, 8 -> {
                        stateTxt.text = "打开"
                        stateTxt.setTextColor(ContextCompat.getColor(context, R.color.btn_content_color))
                        progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.shape_stroke_gradient180)
                    }
                    16 -> {
                        stateTxt.text = "已下架"
                        stateTxt.setTextColor(ColorUtils.getColor(R.color.color_8A8A8F))
                        progressBar.progressDrawable = ColorUtils.getDrawable(R.drawable.shape_radius_4_white)
                    }
                    else -> {
                        // Every other status gets its text size set. Only 0 (gradient stroke) and
                        // 6 or 13 (download_backgorond) change the background; any other status
                        // keeps the background the button already has.
                        holder.getBinding().downloadButton.setButtonTextSize(status)
                        if (status != 0) {
                            if (status == 6 || status == 13) {
                                holder.getBinding().downloadButton.setDownloadBackground(R.drawable.download_backgorond, R.color.txt_black1)
                            }
                        } else {
                            holder.getBinding().downloadButton.setDownloadBackground(
                                R.drawable.shape_stroke_gradient180,
                                R.color.btn_content_color
                            )
                        }
                    }
                }
            }
        // The completion callback passed here ignores all of its arguments.
        holder.getBinding().downloadButton
            .bindDownload(
                downloadEntity,
                data,
                0
            ) { _: DownloadEntity?, _: Int, _: String? -> }
        // The first three positions show a drawable badge and every later one shows numeric text;
        // both views are toggled in each branch because holders are reused.
        when (holder.adapterPosition) {
            0 -> {
                holder.getBinding().numIcon.visibility = View.VISIBLE
                holder.getBinding().numText.visibility = View.GONE
                holder.getBinding().numIcon.background = ContextCompat.getDrawable(context, R.drawable.class_icon_1)
            }
            1 -> {
                holder.getBinding().numIcon.visibility = View.VISIBLE
                holder.getBinding().numText.visibility = View.GONE
                holder.getBinding().numIcon.background = ContextCompat.getDrawable(context, R.drawable.class_icon_2)
            }
            2 -> {
                holder.getBinding().numIcon.visibility = View.VISIBLE
                holder.getBinding().numText.visibility = View.GONE
                holder.getBinding().numIcon.background = ContextCompat.getDrawable(context, R.drawable.class_icon_3)
            }
            else -> {
                holder.getBinding().numIcon.visibility = View.GONE
                holder.getBinding().numText.visibility = View.VISIBLE
            }
        }
        // Set even while numText is hidden; for example, the item at position 4 shows "5".
        holder.getBinding().numText.text = (item.position + 1).toString()
        // A score of 0.0 or below shows the placeholder text instead of the number.
        if (item.score > 0.0) {
            holder.getBinding().scoreText.text = item.score.toString()
        } else {
            holder.getBinding().scoreText.text = "暂无评分"
        }
        // On click, reports the event with the current tagId and tagName, then opens the game
        // detail screen with the growingData and track data built in this bind.
        holder.getBinding().setPresenter { _: Int ->
            EventReporter.reportLeaderboardGameClick(tagId, tagName, item.gameId, item.gameName)
            GameInfoActivity.jump(context, item.gameId, growingData, data)
        }
        // Posted to the view's queue so that exposure is tracked after this bind returns, not
        // during it.
        holder.getBinding().root.post {
            ExposureTracker.trackExposure(holder.getBinding().root, data, item.gameId.toString(), item.gameName)
        }
        // Applies the binding variables set above immediately rather than on the next frame, so a
        // recycled row does not briefly show the previous item.
        holder.getBinding().executePendingBindings()
    }

    /**
     * Source name and id come from tags on the row view; a missing tag yields null. Title and id
     * come from the adapter's current tagName and tagId.
     */
    fun buildTrackData(view: View, position: Int): TrackData {
        val sourceName = ViewTagHelper.getTagValue(view, "load_source_1_name") as String?
        val sourceId = ViewTagHelper.getTagValue(view, "load_source_1_id") as String?
        val data = TrackData.rankSource().newRankTrack()
        data.setTitle(tagName)
        data.setId(tagId.toString())
        data.setPosition(position)
        data.setSourceName(sourceName)
        data.setSourceId(sourceId)
        return data
    }

    /**
     * Keys the growing data by the game id, the game name and the current tagId.
     */
    fun createGrowingData(result: RankListBean.DataPage.Result): GrowingData {
        return GrowingData.createRankData(result.gameId.toString(), result.gameName, tagId.toString())
    }

    /**
     * Copies the event fields only when downloadSubType is non-null. The id strings go through
     * IdConverter.toInt, and a null id becomes 0. Any exception is logged and swallowed, so fields
     * assigned before the failure stay set.
     */
    fun fillDownloadInfo(downloadEntity: DownloadEntity, growingData: GrowingData) {
        try {
            if (growingData.downloadSubType != null) {
                downloadEntity.subType =
                    growingData.downloadSubType?.let { IdConverter.toInt(it) } ?: 0
                downloadEntity.pagerName = growingData.downloadEventType
                downloadEntity.eventId =
                    growingData.downloadEventId?.let { IdConverter.toInt(it) } ?: 0
                downloadEntity.eventName = growingData.downloadEventName
            }
        } catch (ignored: Exception) {
            LogUtils.error("----GameInfoActivity----", ignored.toString())
        }
    }
}
