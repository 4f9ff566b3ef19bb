/*
 * Feeds a list of common emojis to a row of item holders, one per emoji, each inflated from its
 * own item layout. On each bind, the holder receives the whole list with its position and the
 * click listener, which may be null.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.main.listener.OnEmojiClickListener2
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.databinding.LayoutReplyCommonEmojiItemBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ReplyCommonEmojiModelItemViewHolder

/**
 * The common-emoji row of the emoji-reply popup.
 */
class ReplyCommonEmojiAdapter(
    private val emojis: ArrayList<OnLineEmojiDetailBean>,
    private val listener: OnEmojiClickListener2?,
) : RecyclerView.Adapter<ReplyCommonEmojiModelItemViewHolder>() {

    override fun getItemCount() = emojis.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReplyCommonEmojiModelItemViewHolder(
        LayoutReplyCommonEmojiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ReplyCommonEmojiModelItemViewHolder, position: Int) {
        holder.bind(emojis, position, listener)
    }
}
