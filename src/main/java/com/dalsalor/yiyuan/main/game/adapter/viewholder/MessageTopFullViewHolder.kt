/*
 * Holds the full-type topic message header binding so the adapter can fill it through binding.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.TopicFullMessageHeaderBinding

/**
 * 全类型专题 消息本
 */
class MessageTopFullViewHolder(mBinding: TopicFullMessageHeaderBinding) : RecyclerView.ViewHolder(mBinding.root) {
    var binding = mBinding
}
