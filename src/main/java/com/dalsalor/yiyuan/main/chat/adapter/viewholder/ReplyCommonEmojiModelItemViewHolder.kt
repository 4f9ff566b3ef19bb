/*
 * Shows one entry of the common-emoji row and reacts to taps on it. An entry whose label and name
 * both equal changeEmojiIconTag is a toggle button: it shows a fixed drawable and, when tapped,
 * calls an ActivityStack helper chosen by the view's tag. Other entries use a drawable from
 * EmojiTagManager when it has one, and load from the emoji URL when it does not. bind must run for
 * each position, because it both draws the image and sets a new click listener.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.common.helpers.ActivityStack
import app.analytics.ImageLoader2
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.databinding.LayoutReplyCommonEmojiItemBinding
import com.dalsalor.yiyuan.help.EmojiTagManager
import com.bumptech.glide.Glide
import com.welvezo.youxiaofuksyz01.R
import app.core.main.listener.OnEmojiClickListener2
import java.util.ArrayList

/**
 * 常用表情item
 */
class ReplyCommonEmojiModelItemViewHolder(
    var mBinding: LayoutReplyCommonEmojiItemBinding,
) : RecyclerView.ViewHolder(mBinding.root) {

    /**
     * Marker value. An emoji is the toggle entry only when both its label and its name equal this
     * string.
     */
    private val changeEmojiIconTag = "change_emoji_icon"
    /**
     * 加载表情图片
     */
    fun loadEmojiImage(emojiBean: OnLineEmojiDetailBean) {
        // Both fields must match, so an emoji with only one of them set to the marker is still
        // treated as an ordinary emoji.
        if (emojiBean.emojiCommonLabel == changeEmojiIconTag && emojiBean.emojiCommonName == changeEmojiIconTag) {
            Glide.with(mBinding.root.context)
                .load(R.drawable.message_open_emoji_icon)
                .into(mBinding.ivReplyCommonEmoji)
        } else {
            val drawable =
                EmojiTagManager.INSTANCE.getEmojiDrawable(emojiBean.emojiCommonId)
            if (drawable == null) {
                ImageLoader2.getInstance().loadImage(
                    mBinding.root.context,
                    emojiBean.emojiCommonUrl,
                    mBinding.ivReplyCommonEmoji
                )
            } else {
                // Glide may still have a request pending for this recycled view. Clearing it first
                // stops that late load from replacing the local drawable set on the next line.
                Glide.with(mBinding.root.context).clear(mBinding.ivReplyCommonEmoji)
                mBinding.ivReplyCommonEmoji.setImageDrawable(drawable)
            }
        }
    }

    fun bind(
        emojis: ArrayList<OnLineEmojiDetailBean>,
        index: Int,
        emojiClickListener2: OnEmojiClickListener2?,
    ) {
        val emoji = emojis[index]
        loadEmojiImage(emoji)
        // The listener reads emojis[index] again when the tap happens, so it uses whatever the
        // list holds at that moment.
        mBinding.ivReplyCommonEmoji.setOnClickListener {
            if (emojiClickListener2 != null) {
                emojiClickListener2.onEmojiClicked(emojis[index])
                val emoji = emojis[index]
                // This runs after the listener call and only when a listener is given, so with a
                // null listener the toggle does nothing on tap.
                changeEmojiIcon(emoji)
            }
        }
    }

    private fun changeEmojiIcon(emoji: OnLineEmojiDetailBean) {
        if (emoji.emojiCommonLabel == changeEmojiIconTag && emoji.emojiCommonName == changeEmojiIconTag) {
            // A null tag and a false tag both lead to rotate. Only a tag of true leads to invert.
            if (mBinding.ivReplyCommonEmoji.tag == null) {
                ActivityStack.rotate(mBinding.ivReplyCommonEmoji)
            } else {
                // The cast expects any tag set on this view to be a Boolean.
                if (mBinding.ivReplyCommonEmoji.tag as Boolean) {
                    ActivityStack.invert(mBinding.ivReplyCommonEmoji)
                } else {
                    ActivityStack.rotate(mBinding.ivReplyCommonEmoji)
                }
            }
        }
    }
}
