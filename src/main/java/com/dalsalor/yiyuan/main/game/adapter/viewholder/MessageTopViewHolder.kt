/*
 * Holds the topic message header binding so the adapter can fill its views through binding.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.TopicMessageHeaderBinding

/**
 * 消息列表
 */
class MessageTopViewHolder(mBinding: TopicMessageHeaderBinding) : RecyclerView.ViewHolder(mBinding.root) {
    var binding = mBinding
}
