package com.dalsalor.yiyuan.main.game.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvezo.youxiaofuksyz01.R

/** A game's welfare: mode 2 shows title and description of each, mode 1 one line each. */
class GameWelfareContentAdapter(private val mode: Int, list: ArrayList<Pair<String, String>>) :
    BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_game_welfare_content, list) {

    override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
        holder.setText(R.id.tv_welfare_title, item.first).setText(R.id.tv_welfare_desc, item.second)
            .setGone(R.id.tv_welfare_desc, mode != 2)
    }
}
