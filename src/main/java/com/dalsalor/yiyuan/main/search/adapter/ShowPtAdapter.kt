/*
 * Shows at most five search results as a ranked list, each row bound from a SearchBean together
 * with a discount label. The first three rows show a medal icon and no number, and later rows show
 * a 1-based rank number. Tapping a row reports the click and opens the game detail screen. Each
 * row also reports its exposure after layout. Both the click and the exposure report build a fresh
 * rank track from the holder's position.
 */
package com.dalsalor.yiyuan.main.search.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.common.module.download.track.report.ExposureTracker
import app.analytics.EventReporter
import com.dalsalor.yiyuan.base.CommonVH
import com.dalsalor.yiyuan.bean.details.DiscountLabelBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.search.SearchBean
import com.dalsalor.yiyuan.databinding.ItemShowpBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.welvezo.youxiaofuksyz01.R

class ShowPtAdapter(private val mContext: Activity, private val mList: List<SearchBean>) :
    RecyclerView.Adapter<CommonVH<ItemShowpBinding>>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CommonVH<ItemShowpBinding>, position: Int) {
        val b = holder.binding

        val mSearchBean: SearchBean = mList[position]

        b.searchBean = mSearchBean
        val discountLabelBean =
            DiscountLabelBean.getDefaultLabelBean(mSearchBean.gameDiscountRatio, true)
        b.discountLabel = discountLabelBean
        //绑定
        b.executePendingBindings()
        // Reset to GONE first because holders are recycled: a row that once showed a medal can
        // later be bound at position 3, where it must hide the icon and show "4".
        b.rankIcon.visibility = View.GONE
        when (position){
            0 -> {
                b.rankIcon.visibility = View.VISIBLE
                b.rankIcon.setBackgroundResource(R.drawable.class_icon_1)
                b.rankText.text = ""
            }
            1 ->{
                b.rankIcon.visibility = View.VISIBLE
                b.rankIcon.setBackgroundResource(R.drawable.class_icon_2)
                b.rankText.text = ""
            }
            2->{
                b.rankIcon.visibility = View.VISIBLE
                b.rankIcon.setBackgroundResource(R.drawable.class_icon_3)
                b.rankText.text = ""
            }
            else -> b.rankText.text = (position+1).toString()
        }

        val name = mSearchBean.gameName
        // The click reports position + 1 as the rank, captured at bind time. The track instead
        // uses bindingAdapterPosition, read when the click happens.
        b.setOnItemClick { gameId ->
            EventReporter.reportSearchHotGameClick(gameId, name, position + 1)
            val trackData = createTrackData(holder.bindingAdapterPosition)

            GameInfoActivity.jump(mContext, gameId, GrowingData.createSearchData(gameId.toString(), name, "13"),trackData)
        }
        b.root.post {
            reportExposure(holder, b, mSearchBean)
        }
    }

    override fun getItemCount(): Int {
        // Caps the row count at five: a list of 8 results shows 5 rows, and a list of 3 shows 3.
        return if (mList.size <= 5) {
            mList.size
        } else {
            5
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonVH<ItemShowpBinding> {
        val mLayoutInflater = LayoutInflater.from(mContext)
        val binding = ItemShowpBinding.inflate(mLayoutInflater, parent, false)
        return CommonVH(binding)
    }

    private fun reportExposure(holder: CommonVH<ItemShowpBinding>, b: ItemShowpBinding, mSearchBean: SearchBean) {
        val trackData = createTrackData(holder.bindingAdapterPosition)

        ExposureTracker.track(b.root, trackData, null, mSearchBean.gameId, mSearchBean.gameName)
    }

    /**
     * Each call makes a new rank track that holds only the position.
     */
    fun createTrackData(pos: Int): TrackData {
        val trackData =
            TrackData.getInstance().newRankTrack()

        trackData.position = pos
        return trackData
    }

}
