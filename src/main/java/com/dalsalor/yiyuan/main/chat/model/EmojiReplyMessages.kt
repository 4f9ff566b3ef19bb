/*
 * Caches emoji replies fetched for a batch of messages and draws them under each message.
 * fetchEmojiReplies fills NimEmojiReplyManager's cache and posts emojiEvent; bindEmojiReplies
 * later reads that cache by message uuid to build a grid. The popup and a tap on an existing emoji
 * both build their target through replyTarget, so each send carries the room, current name and
 * sender.
 */
package com.dalsalor.yiyuan.main.chat.model

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.helpers.EmojiPopupManager
import app.core.client.page.chat.listener.ReplyEmojiListener
import app.core.main.ui.chat.listener.MoreClickListener
import com.dalsalor.yiyuan.bean.chart.MoreOperationBean
import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList
import com.dalsalor.yiyuan.bean.chart.emoji.PostReplyEmojiBean
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.MessageBaseViewHolder
import com.dalsalor.yiyuan.main.chat.helper.NimEmojiReplyManager
import com.dalsalor.yiyuan.main.chat.helper.NimVoteHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.main.chat.viewmodel.ReplyEmojiViewModel
import com.dalsalor.yiyuan.main.user.adapter.ReplyEmojiAdapter
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * 拉取消息的表情回应并缓存，成功后通知界面刷新
 */
internal suspend fun ChartReceiverModel.fetchEmojiReplies(targetResult: ArrayList<IMMessage>) {
    // Red envelope messages never get a reply fetch.
    val messageList = targetResult.filter { !isRedEnvelopeMessage(it) }
    val ids = messageList.map { it.uuid }
    if (ids.isEmpty()) return

    val result = NimEmojiReplyManager.instance.fetchReplyEmojiList(ids)
    // A failure or an empty list leaves the cache alone and posts no refresh; otherwise one event
    // follows the whole batch.
    if (result.isSuccess && result.dataList.isNotEmpty()) {
        result.dataList.forEach {
            NimEmojiReplyManager.instance.cacheEmojiReply(it)
        }
        NimVoteHelper.get().emojiEvent.postValue(Unit)
    }
}

/** Emoji replies shown under a message before the rest go behind load-more. */
private const val SHOWN_EMOJI_REPLIES = 5

/**
 * The nickname falls back to an empty string when it is unknown.
 */
private fun ChartReceiverModel.replyTarget(message: IMMessage) = PostReplyEmojiBean(
    roomId, currentName, message.uuid, ReceiverUtil.getInstance().getNickName(message.fromAccount) ?: "", message.fromAccount
)

/**
 * Opens the emoji-reply popup on a message; its reply action starts a text reply to the message.
 */
internal fun ChartReceiverModel.showEmojiReplyPopup(anchor: View, message: IMMessage) {
    EmojiPopupManager.getInstance().showEmojiPopup(MoreOperationBean(message), replyTarget(message), anchor, false,
        object : MoreClickListener {
            override fun onReplyClick(bean: MoreOperationBean) {
                EmojiPopupManager.getInstance().dismiss()
                onReplyClick(bean.message)
            }
        })
}

/**
 * Shows a message's emoji replies under it: the first few, a load-more entry for the rest, and the
 * add entry that opens the emoji-reply popup. A click on a reply sends the same emoji.
 */
internal fun ChartReceiverModel.bindEmojiReplies(holder: MessageBaseViewHolder<*>, message: IMMessage) {
    val container = holder.replyEmojiContainer ?: return
    // No cache entry and a null list both count as no replies and hide the reply area.
    val replies = NimEmojiReplyManager.instance.getReplyEmojiByMessageId(message.uuid)?.replyOfMessageList.orEmpty()
    holder.setReplyVisible(replies.isNotEmpty())
    if (replies.isEmpty()) return
    // The copy keeps the extra entries out of the cached list, but the reply objects are shared,
    // so hasGone lands on the cached items.
    val items = ArrayList(replies)
    // With 7 replies, indices 5 and 6 are marked gone and five stay shown.
    items.forEachIndexed { index, reply -> reply.hasGone = index >= SHOWN_EMOJI_REPLIES }
    val hideGone = replies.size > SHOWN_EMOJI_REPLIES
    if (hideGone) items.add(ReplyOfMessageList(itemType = 1))
    items.add(ReplyOfMessageList(itemType = 2))
    // The container's first child is reused when it is a RecyclerView; otherwise a four-column
    // grid is created and attached.
    val list = container.getChildAt(0) as? RecyclerView ?: RecyclerView(container.context).also {
        it.layoutManager = GridLayoutManager(container.context, 4)
        container.addView(it)
    }
    // A new adapter is set on each bind, built from the freshly marked items.
    list.adapter = ReplyEmojiAdapter(items, holder.getMessageUser()?.bubbleFontColor, message, hideGone, object : ReplyEmojiListener {
        override fun onLoadMoreClick() {
            (list.adapter as ReplyEmojiAdapter).removeLoadMore()
        }

        override fun onAddEmojiClick() {
            showEmojiReplyPopup(container, message)
        }

        override fun onEmojiClick(item: ReplyOfMessageList) {
            val target = replyTarget(message)
            ReplyEmojiViewModel().replyEmoji(target.roomId, target.messageId, item.emojiCommonId, item.emojiCommonLabel, target.nickname, target.speakAccId)
        }
    })
}
