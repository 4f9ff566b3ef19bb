/*
 * Inflates one item view for a played game (not a RecyclerView holder) and binds a PlayingGameData
 * both to the item and to its embedded header binding. One TrackData is made per holder. Its
 * position is overwritten on every bind and passed along when the open button starts
 * GameInfoActivity.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalsalor.yiyuan.bean.game.PlayingGameData
import com.dalsalor.yiyuan.databinding.MyGameTopMergeBinding
import com.dalsalor.yiyuan.databinding.MyPlayingGameItemBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity

/**
 * A page of the games the user plays: the game (its header with the open button), its server and
 * play time.
 */
class PlayingGameHolder(private val activity: Activity, container: ViewGroup) {

    val binding: MyPlayingGameItemBinding = MyPlayingGameItemBinding.inflate(LayoutInflater.from(activity), container, false)
    val itemView: View = binding.root
    val viewBinding: MyGameTopMergeBinding = binding.gameTopMerge
    /**
     * Made once per holder, so every jump from this holder carries the same track object.
     */
    val trackData: TrackData = TrackData.getInstance().newTrack().apply { pageTitle = "在玩游戏" }

    fun bind(data: PlayingGameData, position: Int) {
        binding.setPlayingGameData(data)
        viewBinding.setPlayingGameData(data)
        // Rewritten on each bind, so the jump reports the position of the latest bind.
        trackData.position = position
        viewBinding.tvOpenGame.setOnClickListener { GameInfoActivity.jump(activity, data.gameId, trackData) }
        // Applies both bound variables now rather than on the next frame.
        binding.executePendingBindings()
    }
}
