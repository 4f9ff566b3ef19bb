/*
 * Binds chat messages to rows that pair a frame (left for others, right for own messages) with a
 * content holder chosen by the attachment kind. The view type packs both choices into one number,
 * which onCreateViewHolder unpacks. Binding fills the content, then wires avatar and bubble
 * gestures to the receiver model, which also draws emoji replies. The remaining methods redraw or
 * highlight rows that are on screen, found through the list's linear layout manager.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.common.module.download.track.report.ExposureTracker
import com.bumptech.glide.Glide
import com.dalsalor.yiyuan.bean.chart.ReplayBean
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.RichTextAttachment
import com.dalsalor.yiyuan.databinding.NimItemUserinfoLeftBinding
import com.dalsalor.yiyuan.databinding.NimItemUserinfoRightBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.BaseAttachViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.MessageBaseViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.RichTextHolder
import com.dalsalor.yiyuan.main.chat.model.ChartReceiverModel
import com.dalsalor.yiyuan.main.chat.model.answerClickDelay
import com.dalsalor.yiyuan.main.chat.model.bindEmojiReplies
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.chat.model.headClickFetch
import com.dalsalor.yiyuan.main.chat.model.showEmojiReplyPopup
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.GsonUtils
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.launch

/** The room's messages, each in the left (others) or right (own) frame with its kind of content. */
class MessageAdapter(
    private val messages: List<IMMessage>,
    private val model: ChartReceiverModel
) : RecyclerView.Adapter<MessageBaseViewHolder<*>>() {

    override fun getItemCount(): Int = messages.size

    /**
     * The view type is the kind times two, plus one for an own message. An own image message gives
     * 1*2+1 = 3, and a game message from someone else gives 10001*2 = 20002.
     */
    override fun getItemViewType(position: Int): Int =
        kindOf(messages[position]) * 2 + if (ReceiverUtil.getInstance().isSelfMessage(messages[position])) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageBaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // An odd view type means an own message and gets the right frame; for example, 3 % 2 = 1.
        val frame: ViewBinding = if (viewType % 2 == 1) NimItemUserinfoRightBinding.inflate(inflater, parent, false)
        else NimItemUserinfoLeftBinding.inflate(inflater, parent, false)
        // Integer division drops the own bit, so 3 / 2 = 1 is KIND_IMAGE. Kinds with no branch of
        // their own, KIND_TEXT and KIND_VOTE among them, get a TextHolder.
        return when (viewType / 2) {
            KIND_GAME -> GameAttachViewHolder(frame)
            KIND_RICH_TEXT -> RichTextHolder(frame)
            KIND_IMAGE -> ImageHolder(frame)
            else -> TextHolder(frame)
        }
    }

    override fun onBindViewHolder(holder: MessageBaseViewHolder<*>, position: Int) {
        val message = messages[position]
        // Attachment holders go through bindMessage, which subclasses may override; all other
        // holders bind directly.
        if (holder is BaseAttachViewHolder<*>) holder.bindMessage(message, holder.itemView.context) else holder.bind(message, holder.itemView.context)
        // Coroutines started from these listeners run in the activity's lifecycle scope and are
        // cancelled when it is destroyed.
        val scope = model.activity.lifecycleScope
        holder.getAvatarContainer()?.setOnClickListener {
            // Nothing is fetched when the holder has no user for the message.
            holder.getMessageUser()?.let { user -> scope.launch { model.headClickFetch(message, user) } }
        }
        holder.getAvatarContainer()?.setOnLongClickListener {
            model.onHeadLongClick(message)
            true
        }
        holder.contentContainer?.setOnClickListener {
            // A bubble tap acts only when the message's remote extension holds question_state
            // equal to 1.
            if (message.remoteExtension?.get("question_state") == 1) scope.launch { model.answerClickDelay(message) }
        }
        holder.contentContainer?.setOnLongClickListener {
            model.showEmojiReplyPopup(it, message)
            true
        }
        model.bindEmojiReplies(holder, message)
    }

    fun reportExposure() {
        // Only rows now visible in the model's message list are checked, and each one with a game
        // attachment reports an exposure with its link.
        visiblePositions(model.messageListView).forEach { position ->
            (messages[position].attachment as? GameInfoAttachment)?.let {
                ExposureTracker.report(TrackData.builder().build(), it.link, null)
            }
        }
    }

    /** Highlights a message's row for a moment, times seconds. */
    fun shineItem(recyclerView: RecyclerView, index: Int, activity: AppCompatActivity, times: Int) {
        // Off-screen rows have no holder, so nothing is highlighted for them.
        val holder = recyclerView.findViewHolderForAdapterPosition(index) as? MessageBaseViewHolder<*> ?: return
        holder.setHighlight(true)
        // The highlight goes off after the given number of seconds, so times = 3 gives 3000 ms.
        recyclerView.postDelayed({ holder.setHighlight(false) }, 1000L * times)
    }

    fun refreshItemsByType(recyclerView: RecyclerView, types: List<Int>) {
        // Only visible rows whose kind is in types are redrawn; for example, [KIND_VOTE] refreshes
        // just the visible vote messages.
        visiblePositions(recyclerView).filter { kindOf(messages[it]) in types }.forEach { notifyItemChanged(it) }
    }

    fun updateVoteMessage(message: IMMessage) {
        // indexOf matches by equality. A message not in the list gives -1 and nothing is redrawn.
        val index = messages.indexOf(message)
        if (index >= 0) notifyItemChanged(index)
    }

    fun refreshVisibleItems(recyclerView: RecyclerView) {
        visiblePositions(recyclerView).forEach { notifyItemChanged(it) }
    }

    private fun visiblePositions(recyclerView: RecyclerView): IntRange {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return IntRange.EMPTY
        val first = manager.findFirstVisibleItemPosition()
        // No row visible gives -1 and an empty range. The last position is capped at the last
        // index, so with 6 messages and rows 3 to 7 reported visible, the range is 3..5.
        return if (first < 0) IntRange.EMPTY else first..manager.findLastVisibleItemPosition().coerceAtMost(messages.size - 1)
    }

    /** Text with the message it replies to above it, and its emoji labels as images. */
    private class TextHolder(frame: ViewBinding) : MessageBaseViewHolder<ViewBinding>(frame) {
        /**
         * The text view is made once per holder and added to the bubble, and later binds change
         * only its text.
         */
        private val text = TextView(frame.root.context).also { bubbleWrapper?.addView(it) }

        override fun bindContent(message: IMMessage, context: Context) {
            bubbleWrapper?.background = defaultDrawableForBackground
            val content = SpannableStringBuilder()
            (message.remoteExtension?.get("replay_message") as? String)?.let { GsonUtils.fromJson(it, ReplayBean::class.java) }?.let {
                content.append("${it.nickName ?: ""}${it.txtContent ?: ""}\n")
                // The gray span covers the quoted line and its newline. Because it is exclusive at
                // its end, it does not spread over the message text appended next.
                content.setSpan(ForegroundColorSpan(Color.GRAY), 0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // A null content is treated as empty before its emoji labels are replaced.
            content.append(EmojiReplaceUtil.replaceEmoji(context, SpannableString(message.content ?: "")))
            text.text = content
        }
    }

    private class ImageHolder(frame: ViewBinding) : MessageBaseViewHolder<ViewBinding>(frame) {
        /**
         * The 360 by 360 pixel image view is added to the bubble once per holder.
         */
        private val image = ImageView(frame.root.context).also { bubbleWrapper?.addView(it, 360, 360) }

        override fun shouldShowPadding(): Boolean = false

        override fun bindContent(message: IMMessage, context: Context) {
            Glide.with(image).load((message.attachment as? ImageAttachment)?.thumbUrl).into(image)
        }
    }

    companion object {
        const val KIND_TEXT = 0
        const val KIND_IMAGE = 1
        const val KIND_RICH_TEXT = 13
        const val KIND_VOTE = 14
        const val KIND_GAME = 10001

        fun kindOf(message: IMMessage): Int = when (message.attachment) {
            is ImageAttachment -> KIND_IMAGE
            is RichTextAttachment -> KIND_RICH_TEXT
            is CommunityAttachment -> KIND_VOTE
            is GameInfoAttachment -> KIND_GAME
            else -> KIND_TEXT
        }
    }
}
