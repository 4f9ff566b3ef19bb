/*
 * Shows the reply-emoji row under a chat message: emoji items, an add button and a load-more
 * entry, each with a holder chosen by itemType. visibleMessages filters data again on every
 * access, so getItemCount, getItemViewType and onBindViewHolder always agree with the current data
 * and hideGoneItems. Clicks go to the ReplyEmojiListener, and backgrounds depend on the optional
 * tint and on the chat IMMessage.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.databinding.NimItemReplyAddEmojiBinding
import com.dalsalor.yiyuan.databinding.NimItemReplyEmojiBinding
import com.dalsalor.yiyuan.databinding.NimItemReplyLoadEmojiBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ReplyAddEmojiViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ReplyEmojiViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ReplyLoadMoreEmojiViewHolder
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welvezo.youxiaofuksyz01.R
import app.common.click.ViewClickTimer
import app.core.client.page.chat.listener.ReplyEmojiListener
import app.common.core.helpers.resources.ColorUtils

class ReplyEmojiAdapter(private val data: ArrayList<ReplyOfMessageList>,
                        private var tintColor: Int?,
                        private val message: IMMessage,
                        private var hideGoneItems: Boolean,
                        private val onEmojiClick: ReplyEmojiListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return visibleMessages.size
    }

    /**
     * A null tintColor gives a null list, which clears the add icon's tint.
     */
    private fun getTintColorList(): ColorStateList? {
        return tintColor?.let { ColorStateList.valueOf(it) }
    }

    override fun getItemViewType(position: Int): Int {
        return visibleMessages[position].itemType
    }

    /**
     * With no tint, a message from the current user gets the 64ffffff shape unless it carries a
     * vote or a GameInfoAttachment; those, messages from others and every tinted row get the
     * 48d9d9d9 shape. With a tint, only the spacer takes the tint color.
     */
    private fun applyBubbleBackground(view: View, spaceView: View?, color: Int?, message: IMMessage) {
        if (color == null) {
            if (ReceiverUtil.getInstance().isMyMessage(message)) {
                val a = message.attachment as? CommunityAttachment
                // && binds tighter than ||, so a GameInfoAttachment qualifies even when the
                // CommunityAttachment cast gives null.
                if (a != null && a.voteInfo != null || message.attachment is GameInfoAttachment) {
                    view.setBackgroundResource(R.drawable.shape_conner_48d9d9d9_4)
                    spaceView?.setBackgroundColor(ColorUtils.getColor(R.color.color_FFD9D9D9))
                } else {
                    view.setBackgroundResource(R.drawable.shape_conner_64ffffff_4)
                    spaceView?.setBackgroundColor(ColorUtils.getColor(R.color.nim_right_reply_space))
                }
            } else {
                view.setBackgroundResource(R.drawable.shape_conner_48d9d9d9_4)
                spaceView?.setBackgroundColor(ColorUtils.getColor(R.color.color_FFD9D9D9))
            }
        } else {
            view.setBackgroundResource(R.drawable.shape_conner_48d9d9d9_4)
            spaceView?.setBackgroundColor(color)
        }
    }

    // Item type 1 is the load-more entry
    private val visibleMessages: List<ReplyOfMessageList>
        get() {
            // [emoji, gone emoji, load-more] shows as [emoji, load-more] while hiding and as
            // [emoji, gone emoji] otherwise.
            return if (hideGoneItems) {
                data.filter { !it.hasGone }
            } else {
                data.filter { it.itemType != 1 }
            }

        }

    @SuppressLint("NotifyDataSetChanged")
    fun removeLoadMore() {
        this.hideGoneItems = false
        data.find { it.itemType == 1 }?.let {
            data.remove(it)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = visibleMessages[position]
        when (holder) {
            is ReplyLoadMoreEmojiViewHolder -> {
                holder.binding.root.setOnClickListener {
                    onEmojiClick.onLoadMoreClick()
                }
                applyBubbleBackground(holder.binding.llRoot, null, tintColor, this.message)
            }
            is ReplyAddEmojiViewHolder -> {
                holder.binding.root.setOnClickListener {
                    onEmojiClick.onAddEmojiClick()
                }
                holder.binding.ivAdd.imageTintList = getTintColorList()
                applyBubbleBackground(holder.binding.flRoot, null, tintColor, this.message)
            }
            is ReplyEmojiViewHolder -> {
                val emojiView = holder.binding.tvEmoji
                emojiView.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Ignore repeated clicks within 800 ms; checkable views always pass
                    if (currentTimeMillis - ViewClickTimer.getClickTime(emojiView) > 800L || emojiView is Checkable) {
                        ViewClickTimer.saveClickTime(emojiView, currentTimeMillis)
                        onEmojiClick.onEmojiClick(message)
                    }
                }
                holder.bind(message, tintColor)
                applyBubbleBackground(holder.binding.llEmoji, holder.binding.viewSpace, tintColor, this.message)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 is load-more and 2 is add; any other value gets the emoji holder.
        return when (viewType) {
            1 -> {
                ReplyLoadMoreEmojiViewHolder(NimItemReplyLoadEmojiBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            2 -> {
                ReplyAddEmojiViewHolder(NimItemReplyAddEmojiBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                ReplyEmojiViewHolder(NimItemReplyEmojiBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }
}
