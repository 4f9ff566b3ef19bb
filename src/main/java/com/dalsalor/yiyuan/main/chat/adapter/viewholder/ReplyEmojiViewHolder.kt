/*
 * Shows one quoted emoji reply: the sender's nickname in a chosen or default color, and the emoji
 * label turned into an image by EmojiReplaceUtil.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.text.SpannableString
import androidx.recyclerview.widget.RecyclerView
import app.common.core.helpers.resources.ColorUtils
import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList
import com.dalsalor.yiyuan.databinding.NimItemReplyEmojiBinding
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.welvezo.youxiaofuksyz01.R

/**
 * 引用表情/自定义表情
 */
class ReplyEmojiViewHolder(val binding: NimItemReplyEmojiBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ReplyOfMessageList, color: Int?) {
        binding.tvName.text = item.replyNickNameStr
        applyNameColor(color)
        // The label is wrapped in a SpannableString so EmojiReplaceUtil can look for emoji tags in
        // it and put the result into ivReplyEmoji.
        val emojiStr = SpannableString(item.emojiCommonLabel)
        EmojiReplaceUtil.replaceEmojiTagsInView(binding.ivReplyEmoji, emojiStr)
    }
    private fun applyNameColor(color: Int?) {
        // A null color falls back to the R.color._8A8A8F resource.
        if (null != color) {
            binding.tvName.setTextColor(color)
        } else {
            binding.tvName.setTextColor(ColorUtils.getColor(R.color._8A8A8F))
        }
    }
}
