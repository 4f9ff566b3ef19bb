/*
 * Drives the chat room's message list: it owns the list the adapter draws, fills it from the local
 * store page by page and appends what the room observer delivers. The constructor wires the
 * RecyclerView, registers the observer, loads the first page and asks for the game card, and
 * release removes the observer again. History goes in at index 0 and new messages at the end, so
 * the list stays oldest first.
 */
package com.dalsalor.yiyuan.main.chat.model

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeMsgBean
import com.dalsalor.yiyuan.databinding.ActNimChartRoomBinding
import com.dalsalor.yiyuan.main.chat.adapter.MessageAdapter
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import kotlinx.coroutines.launch

/**
 * The room's message list: loads the group's history, shows the messages that arrive and the ones
 * sent, scrolls, and turns taps on a message into a reply, an @-mention or a profile.
 */
class ChartReceiverModel(
    val roomId: String,
    val tid: String,
    val accid: String,
    private val binding: ActNimChartRoomBinding,
    val activity: AppCompatActivity,
    val viewModel: ChartRoomViewModel,
    val inputView: ChartInputModel
) {
    /**
     * Shared with msgAdapter, which draws straight from it; every change here is followed by a
     * matching notify call.
     */
    val messages: ArrayList<IMMessage> = ItemsSupplier()
    val messageListView: RecyclerView = binding.messageListView
    val msgAdapter = MessageAdapter(messages, this)
    val currentName: String get() = NimManager.getInstance().getRoomName()
    val currentAccId: String get() = NimManager.getInstance().getAccid() ?: ""
    private var active = false
    private val receiver = Observer<List<IMMessage>> { onMessages(it) }

    init {
        messageListView.layoutManager = LinearLayoutManager(activity)
        messageListView.adapter = msgAdapter
        messageListView.viewTreeObserver.addOnGlobalLayoutListener(ScrollOnLayoutListener(this))
        NimManager.getInstance().setRoomObserver(receiver)
        loadHistory()
        viewModel.getFloatGame(tid)
    }

    /** The newest messages of the group, then older ones on each call. */
    fun loadHistory() {
        // The oldest loaded message's time is the cursor for the next older page; an empty list
        // gives 0, which also marks the first load below.
        val before = messages.firstOrNull()?.time ?: 0L
        val history = ArrayList(NIMClient.queryMessageList(tid, before, PAGE_SIZE))
        if (history.isEmpty()) return
        // Inserting at 0 and notifying that same range keeps the rows already shown in place.
        messages.addAll(0, history)
        msgAdapter.notifyItemRangeInserted(0, history.size)
        activity.lifecycleScope.launch {
            // Only the first page jumps to the bottom; older pages keep the reader's position.
            if (before == 0L) scrollAfterHistory()
            fetchEmojiReplies(history)
        }
    }

    private fun onMessages(received: List<IMMessage>) {
        // Checked before the insert, because the added rows would change the answer; it decides
        // between following the new messages and raising the unread tip.
        val atBottom = !messageListView.canScrollVertically(1)
        val start = messages.size
        messages.addAll(received)
        msgAdapter.notifyItemRangeInserted(start, received.size)
        // A batch that holds one of the user's own messages always scrolls, even when the reader
        // had scrolled up.
        if (atBottom || received.any { ReceiverUtil.getInstance().isSelfMessage(it) }) {
            scrollToBottom()
        } else {
            viewModel.getHasUnreadTip().set(true)
            viewModel.getShowUnreadTip().set(true)
        }
    }

    fun setActive(active: Boolean) {
        this.active = active
        if (active) NIMClient.clearUnreadCount(tid)
    }

    fun setMute(mute: Int, muteTime: Long) {
        // Muted only when mute is 1 and the end time is either 0 or still ahead; for example, mute
        // 1 with a time an hour ago leaves the user unmuted.
        NimManager.getInstance().setMuted(mute == 1 && (muteTime == 0L || muteTime > System.currentTimeMillis()))
    }

    /** Messages sent while the room was loading (protected from the first load): fetched again. */
    fun loadProtectedMessages() {
        // An empty list returns at once; otherwise the newest page is filtered down to messages
        // later than the last one shown.
        val last = messages.lastOrNull()?.time ?: return
        val newer = NIMClient.queryMessageList(tid, 0, PAGE_SIZE).filter { it.time > last }
        if (newer.isNotEmpty()) onMessages(newer)
    }

    fun aitMember(accid: String) {
        activity.lifecycleScope.launch { longClickAitFetch(accid) }
    }

    fun onHeadLongClick(message: IMMessage) {
        activity.lifecycleScope.launch { addAitFromMessage(message) }
    }

    fun onReplyClick(message: IMMessage) {
        inputView.clickReplay(message)
    }

    fun buildMemberInfo(tid: String, user: NimUserInfo): MemberInfo? {
        // Returns null for a user who is not a member of this group; the group nickname wins over
        // the account name.
        if (ReceiverUtil.getInstance().getTeamMember(tid, user.account) == null) return null
        return MemberInfo(user, ReceiverUtil.getInstance().getNickName(user.account) ?: user.name)
    }

    fun isRedEnvelopeMessage(message: IMMessage): Boolean = message.attachment is RedEnvelopeMsgBean

    fun scrollToUnread() = scrollToBottom()

    fun scrollToBottom(smooth: Boolean = false) {
        if (messages.isEmpty()) return
        if (smooth) messageListView.smoothScrollToPosition(messages.size - 1) else messageListView.scrollToPosition(messages.size - 1)
    }

    fun closeInputPanel() {
        inputView.hideEmojiKit()
        inputView.hideKeyboardIfShown()
    }

    fun refreshGameInfo() {
        viewModel.getFloatGame(tid)
    }

    fun leaveRoom() {
        release()
    }

    fun release() {
        NimManager.getInstance().setRoomObserver(null)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
