/*
 * Binds one search result row: the result itself, its discount label, its reservation and
 * mini-game state, and a download button driven by a download entity. bind first builds
 * growingData, then takes the game's stored download entity or builds one from the result. It
 * copies growingData's download fields onto that entity with fillDownloadInfo and hands the entity
 * to the button. The button calls back into updateDownloadStyle, which restyles the row for each
 * download status. Clicks open the game detail screen, and exposure is reported once the row has
 * been laid out.
 */
package com.dalsalor.yiyuan.main.search.adapter

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.core.common.model.GameBasicInfo
import app.base.common.module.download.DownloadDatabase
import app.base.common.module.download.track.report.ExposureTracker
import app.common.helpers.LogUtils
import app.common.core.helpers.resources.ColorUtils
import app.core.common.helpers.ext.IdConverter
import app.analytics.EventReporter
import app.core.base.widget.style.ButtonStyle
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.details.DiscountLabelBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.search.SearchBean
import com.dalsalor.yiyuan.databinding.SearchLayoutBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.search.activity.SearchActivity
import com.welvezo.youxiaofuksyz01.R

class SearchViewHolder : RecyclerView.ViewHolder {
    lateinit var binding: SearchLayoutBinding
    var growingData: GrowingData? = null

    constructor(view: View) : super(view)

    /**
     * Only this constructor sets binding. A holder made from a bare View must not be bound,
     * because bind and updateDownloadStyle both read binding.
     */
    constructor(binding: SearchLayoutBinding): super(binding.root) {
        this.binding = binding
    }

    fun bind(context: SearchActivity, searchText:String, resultBean: SearchBean) {
        // growingData must be set before fillDownloadInfo runs below, because that method reads
        // its download fields.
        growingData = GrowingData.createSearchData(resultBean.gameId.toString(), resultBean.gameName, "14")
        binding.searchBean = resultBean
        // bindingAdapterPosition is read at bind time, so the track keeps the position the row had
        // when it was bound.
        val trackData = createTrackData(searchText, bindingAdapterPosition)
        val discountLabelBean =
            DiscountLabelBean.getDefaultLabelBean(resultBean.gameDiscountRatio, true)

        binding.discountLabel = discountLabelBean

        // A stored entity for this game id is preferred. When none exists, a new one is built from
        // the search result's fields.
        var entity = DownloadDatabase.getInstance(context).findByGameId(resultBean.gameId)
        if (entity == null) {
            entity = DownloadEntity()
            entity.setGameId(resultBean.gameId)
            entity.setUrl(resultBean.downloadUrl)
            entity.setIcon(resultBean.gameIcon)
            // Result status 0 becomes entity status 16, and 2 becomes 12; updateDownloadStyle
            // renders these as "已下架" and "待上架". Any other result status becomes 0.
            entity.setStatus(
                when (resultBean.status) {
                    0 -> 16
                    2 -> 12
                    else -> 0
                }
            )
            entity.setGameName(resultBean.gameName)
            entity.setPackageType(resultBean.packageType)
            entity.setGameNamePrefix(resultBean.gameNamePrefix)
            entity.setGameNameSuffix(resultBean.gameNameSuffix)
            entity.setPackageName(resultBean.packageName)
            entity.setMd5(resultBean.md5code)
        }
        binding.downloadButton.setOnCustomStyle(ButtonStyle(context))
        binding.h5GameText.setReserveState(entity.getStatus(), resultBean.reserve, resultBean.reserveStatus,trackData,"搜索页")
        // 绑定H5小游戏
        binding.h5GameText.bindGame(
            context = context,
            gameInfo = GameBasicInfo(
                gameId = resultBean.gameId,
                gameName = resultBean.gameName ?: "",
                gameIcon = resultBean.gameIcon ?: ""
            ),
            h5GameStatus = if (resultBean.miniGame == 1) 1 else 0,
            h5Url = resultBean.h5url,
            initObject = resultBean.miniGameAppid,
            materialUrls = resultBean.gameScreens
        )
        // Runs for both stored and newly built entities, so the current search's growing fields
        // end up on whichever entity the button receives.
        fillDownloadInfo(entity)
        binding.downloadButton.setOnCustomStyle { status, progress, fileSizeTxt, updateTxt, menu -> updateDownloadStyle(context, this, status, progress, fileSizeTxt, updateTxt, menu) }
        binding.downloadButton.bind(entity, trackData, 0) { status, pos, message ->   }

        // Applies the pending data-binding updates now, so the row shows this result before it is
        // drawn instead of on the next frame.
        binding.executePendingBindings()
        binding.root.setOnClickListener {
            GameInfoActivity.jump(context, resultBean.gameId, growingData, trackData)
            // 当点击搜索列表某个游戏 进入游戏详情时做上报
            EventReporter.clickSearchResult(resultBean.gameName, resultBean.gameId)
            // Besides the analytics event, the activity gets its own report of the clicked game
            // id.
            context.report(resultBean.gameId)
        }
        // Posting defers the exposure report until the row has been attached and laid out.
        binding.root.post {
            reportExposure(trackData, resultBean)
        }
    }

    /**
     * Copies the sub-type and event fields only when downloadSubType is set, converting ids with
     * IdConverter.toId and falling back to 0 when an id is null. If a conversion throws, the error
     * is logged and the entity is left partly filled; for example, the sub-type and page name may
     * be set while the event fields are not.
     */
    fun fillDownloadInfo(downloadEntity: DownloadEntity) {
        try {
            if (growingData?.downloadSubType != null) {
                downloadEntity.setSubType(growingData?.downloadSubType?.let { IdConverter.toId(it) } ?: 0)
                downloadEntity.setPagerName(growingData?.downloadEventType)
                downloadEntity.setEventId(growingData?.downloadEventId?.let { IdConverter.toId(it) } ?: 0)
                downloadEntity.setEventName(growingData?.downloadEventName)
            }
        } catch (e: Exception) {
            LogUtils.error("----GameInfoActivity----", e.toString())
        }
    }

    private fun reportExposure(trackData: TrackData, searchBean: SearchBean) {
        ExposureTracker.track(binding.root, trackData, null, searchBean.gameId, searchBean.gameName)
    }

    /**
     * Each call yields a new search track carrying the query and the position, for example keyword
     * "abc" at position 2.
     */
    fun createTrackData(searchText: String, pos: Int): TrackData {
        val trackData =
            TrackData.getInstance().newSearchTrack()

        // 入参
        trackData.keyword = searchText
        trackData.position = pos
        return trackData
    }

    companion object {
        /**
         * For statuses 3 and 8, and for 12 and 16, the passed text and progress bar are restyled
         * directly. Statuses 6, 13, 0 and any other status go through the row's download button.
         * Of those, 6 and 13 share one background and text colour pair, and 0 gets a different
         * pair.
         */
        fun updateDownloadStyle(context: SearchActivity, gameSearchViewHolder: SearchViewHolder, status: Int, progress: Int, fileSizeTxt: ProgressBar, updateTxt: TextView, menu: CharSequence) {
            when (status) {
                3, 8 -> {
                    updateTxt.text = "打开"
                    updateTxt.setTextColor(ContextCompat.getColor(context, R.color.btn_content_color))
                    fileSizeTxt.progressDrawable = ContextCompat.getDrawable(context, R.drawable.shape_stroke_gradient180)
                }

                6, 13 -> {
                    gameSearchViewHolder.binding.downloadButton.setStatusStyle(status)
                    gameSearchViewHolder.binding.downloadButton.setStyle(
                        R.drawable.download_backgorond,
                        R.color.txt_black1
                    )
                }

                0 -> {
                    gameSearchViewHolder.binding.downloadButton.setStatusStyle(status)
                    gameSearchViewHolder.binding.downloadButton.setStyle(
                        R.drawable.shape_stroke_gradient180,
                        R.color.btn_content_color
                    )
                }

                12 -> {
                    updateTxt.text = "待上架"
                    updateTxt.setTextColor(ColorUtils.getColor(R.color.color_8A8A8F))
                    fileSizeTxt.progressDrawable = ColorUtils.getDrawable(R.drawable.shape_radius_4_white)
                }

                16 -> {
                    updateTxt.text = "已下架"
                    updateTxt.setTextColor(ColorUtils.getColor(R.color.color_8A8A8F))
                    fileSizeTxt.progressDrawable = ColorUtils.getDrawable(R.drawable.shape_radius_4_white)
                }

                else -> {
                    gameSearchViewHolder.binding.downloadButton.setStatusStyle(status)
                }
            }
        }
    }
}
