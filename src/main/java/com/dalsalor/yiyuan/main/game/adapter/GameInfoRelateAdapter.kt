/*
 * Each row shows the game's name and loads its icon. A click first reports the related-game click
 * with the game's id, its name and the row's position, then opens GameInfoActivity for that game
 * with null as the third argument.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.app.Activity
import app.analytics.EventReporter
import app.analytics.ImageLoader2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.details.GameRelateResult
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.welvezo.youxiaofuksyz01.R

/** Games related to the shown one: icon and name; a click opens the game's detail. */
class GameInfoRelateAdapter(list: List<GameRelateResult.Result>, private val activity: Activity) :
    BaseQuickAdapter<GameRelateResult.Result, BaseViewHolder>(R.layout.item_relate_game, list.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: GameRelateResult.Result) {
        holder.setText(R.id.tv_game_name, item.gameName)
        ImageLoader2.getInstance().loadImage(activity, item.gameIcon, holder.getView(R.id.iv_game_icon))
        holder.itemView.setOnClickListener {
            // bindingAdapterPosition is read when the click happens, so it gives the row's
            // position at that moment.
            EventReporter.reportDetailRelatedGameClick(item.gameId, item.gameName, holder.bindingAdapterPosition)
            GameInfoActivity.jump(activity, item.gameId, null)
        }
    }
}
