/*
 * Holds the ItemGameInformationBinding of an information row in a mutable binding field for the
 * adapter to fill.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemGameInformationBinding

/**
 * 资讯
 */
class InformationViewHolder(informationBinding: ItemGameInformationBinding) : RecyclerView.ViewHolder(informationBinding.root) {
    var binding: ItemGameInformationBinding = informationBinding
}
