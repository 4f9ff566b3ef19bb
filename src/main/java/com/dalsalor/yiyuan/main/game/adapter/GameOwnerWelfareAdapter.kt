/*
 * Each row shows the item's activity type and its title. setData replaces the whole list through
 * the base adapter's setList, which also refreshes the shown rows. The constructor copies the
 * given list into a new mutable list for the adapter.
 */
package com.dalsalor.yiyuan.main.game.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean
import com.welvezo.youxiaofuksyz01.R

/** The owner welfare activities or community posts of a game: kind and title. */
class GameOwnerWelfareAdapter(list: List<GameWelfareCommunityBean>, gameInfo: GameInfoResult.DataBean?) :
    BaseQuickAdapter<GameWelfareCommunityBean, BaseViewHolder>(R.layout.item_game_community_content, list.toMutableList()) {

    fun setData(list: List<GameWelfareCommunityBean>) {
        setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: GameWelfareCommunityBean) {
        holder.setText(R.id.tv_type, item.activityType).setText(R.id.tv_title, item.title)
    }
}
