/*
 * Holds a card's binding and the RecommendResultBean it belongs to. setGameInfo fills the row from
 * one game, finding each view by id on itemView, and setRankIcon sets the corner picture.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.common.widget.ImageBindAdapter
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.LayoutCardRecommendGameInfoBinding
import com.welvezo.youxiaofuksyz01.R

/** A game of a rank card's chart: its rank corner, icon, name, score and first tag. */
class ItemGameInfoViewHolder(
    private val binding: LayoutCardRecommendGameInfoBinding,
    val recommendResult: RecommendResultBean
) : RecyclerView.ViewHolder(binding.root) {

    fun getItemBinding() = binding

    fun setGameInfo(gameInfo: RecommendResultBean.RankCardChartsInfo.RankCardGameInfo) {
        ImageBindAdapter.loadImage(itemView.findViewById<ImageView>(R.id.ivGameIcon), gameInfo.gameIcon)
        itemView.findViewById<TextView>(R.id.tvGameName).text = gameInfo.gameNamePrefix
        // Only a positive score is shown as its number. A score of 0 or below shows the fixed text
        // 暂无评分 instead.
        itemView.findViewById<TextView>(R.id.tvScore).text = if (gameInfo.score > 0) gameInfo.score.toString() else "暂无评分"
        itemView.findViewById<TextView>(R.id.tvTag).text = gameInfo.gameTag
    }

    /** 0 shows no corner. */
    fun setRankIcon(resId: Int) {
        itemView.findViewById<ImageView>(R.id.ivRankIcon).setImageResource(resId)
    }
}
