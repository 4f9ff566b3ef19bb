package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.NimItemReplyLoadEmojiBinding

/**
 * 加载更多
 */
class ReplyLoadMoreEmojiViewHolder(val binding: NimItemReplyLoadEmojiBinding) :
    RecyclerView.ViewHolder(binding.root)
