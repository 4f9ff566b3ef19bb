package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.NimItemReplyAddEmojiBinding

/**
 * The add-emoji entry after a message's emoji replies.
 */
class ReplyAddEmojiViewHolder(val binding: NimItemReplyAddEmojiBinding) :
    RecyclerView.ViewHolder(binding.root)
