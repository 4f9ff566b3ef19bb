/*
 * Binds the games of one rank card to rows. Two optional hooks are set by the owner: an icon
 * resolver that chooses each row's rank drawable and a click listener. Both hooks are read at bind
 * time, so they must be set before rows bind; a hook set later affects only rows bound afterwards.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.LayoutCardRecommendGameInfoBinding
import com.dalsalor.yiyuan.main.home.adapter.viewholder.ItemGameInfoViewHolder
import com.growingio.android.sdk.autoburry.VdsAgent
import com.welvezo.youxiaofuksyz01.R

class RankItemGameInfoAdapter(
    private val gameList: List<RecommendResultBean.RankCardChartsInfo.RankCardGameInfo>,
    private val recommendResult: RecommendResultBean
) : RecyclerView.Adapter<ItemGameInfoViewHolder>() {

    /**
     * Returns a drawable resource id for a row; while null, no row icon is set.
     */
    private var iconResolver: ((
        position: Int,
        gameInfo: RecommendResultBean.RankCardChartsInfo.RankCardGameInfo
    ) -> Int)? = null
    private var clickListener: ((
        view: View,
        gameInfo: RecommendResultBean.RankCardChartsInfo.RankCardGameInfo,
        position: Int
    ) -> Unit)? = null

    override fun onBindViewHolder(holder: ItemGameInfoViewHolder, position: Int) {
        val rankCardGameInfo = gameList[position]
        holder.setGameInfo(rankCardGameInfo)
        // A null resolver leaves the holder's existing icon unchanged, but a resolver result of 0
        // is still passed on.
        iconResolver?.invoke(position, rankCardGameInfo)?.let {
            holder.setRankIcon(it)
        }
        // Re-registered on each bind, so the click carries this bind's item and position;
        // VdsAgent.lambdaOnClick receives the view before the listener runs.
        holder.getItemBinding().root.setOnClickListener { v: View ->
            VdsAgent.lambdaOnClick(v)
            clickListener?.invoke(v, rankCardGameInfo, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemGameInfoViewHolder {
        // Uses the parent only for layout parameters without attaching. Every holder shares the
        // same recommendResult.
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.layout_card_recommend_game_info, parent, false)
        val bind = LayoutCardRecommendGameInfoBinding.bind(inflate)
        return ItemGameInfoViewHolder(bind, recommendResult)
    }

    override fun getItemCount(): Int {
        return gameList.size
    }

    fun setIconResolver(
        resolver: ((
            position: Int,
            gameInfo: RecommendResultBean.RankCardChartsInfo.RankCardGameInfo
        ) -> Int)?
    ) {
        iconResolver = resolver
    }

    fun setClickListener(
        listener: ((
            view: View,
            gameInfo: RecommendResultBean.RankCardChartsInfo.RankCardGameInfo,
            position: Int
        ) -> Unit)?
    ) {
        clickListener = listener
    }
}
