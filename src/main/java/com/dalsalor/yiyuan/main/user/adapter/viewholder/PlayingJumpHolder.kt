package com.dalsalor.yiyuan.main.user.adapter.viewholder

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.LayoutPlayingGameJumpItemBinding
import com.welvezo.youxiaofuksyz01.R

/** A cell of a played game's entry grid (such as its gifts or servers): the entry's name. */
class PlayingJumpHolder(val binding: LayoutPlayingGameJumpItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(spanCount: Int, gameId: Int, gameName: String, data: Any, position: Int, size: Int) {
        itemView.findViewById<TextView>(R.id.tvJumpName).text = data.toString()
        val lastRow = position >= size - (size - 1) % spanCount - 1
        itemView.setPadding(0, 0, 0, if (lastRow) 0 else 8)
    }
}
