/*
 * Lists the jump entries for one game in a RecyclerView, inflating a PlayingJumpHolder per row
 * from its own binding.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.LayoutPlayingGameJumpItemBinding
import com.dalsalor.yiyuan.main.user.adapter.viewholder.PlayingJumpHolder

class PlayingGameJumpAdapter(private val data: List<Any>,
                             private val gameId: Int,
                             private val gameName: String,
                             private val spanCount: Int) : RecyclerView.Adapter<PlayingJumpHolder>() {

    override fun onBindViewHolder(holder: PlayingJumpHolder, position: Int) {
        // With the item, the holder gets the gameId and gameName shared by every row, the
        // spanCount, its own position and the total count, e.g. position 5 of 6.
        holder.bind(spanCount, gameId, gameName, data[position], position, data.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayingJumpHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutPlayingGameJumpItemBinding.inflate(inflater, parent, false)
        return PlayingJumpHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
