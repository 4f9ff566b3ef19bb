package com.dalsalor.yiyuan.main.user.adapter.viewholder

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.MoneyCardLotteryItemBinding
import com.welvezo.youxiaofuksyz01.R

/** A money card type of the lottery row: its picture, with a gap after every card but the last. */
class MoneyCardTypeHolder(val binding: MoneyCardLotteryItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(drawableId: Int, isLast: Boolean) {
        itemView.findViewById<ImageView>(R.id.ivCardType).setImageResource(drawableId)
        itemView.setPadding(0, 0, if (isLast) 0 else 16, 0)
    }
}
