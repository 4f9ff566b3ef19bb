/*
 * Robolectric tests that drive the group chat room against the local AppServer and a logged-in
 * NimManager. Each test opens group "2001" through openRoom, which waits until at least three
 * history messages have loaded, then acts on real views by id. holder scrolls the message list so
 * a row is bound before the test reads it. observeAs and sendAs briefly switch the NIM login to
 * another member and switch back, to watch or produce traffic from that member. start must finish
 * the NIM login before any room opens, and stop undoes the global state that start set.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.helpers.AppSettings
import app.common.helpers.EmojiPopupManager
import app.common.helpers.PrefUtils
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.MessageBaseViewHolder
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welvezo.youxiaofuksyz01.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowAlertDialog
import server.app.AppServer
import start.AppRun

@RunWith(RobolectricTestRunner::class)
class ChartRoomActivityTest {

    private lateinit var server: AppServer
    private lateinit var run: AppRun
    /**
     * Swallows every outcome of the NIM logins done by observeAs and sendAs; the tests check
     * effects on messages, not the login results.
     */
    private val ignore = object : RequestCallback<String> {
        override fun onSuccess(param: String?) {}
        override fun onFailed(code: Int) {}
        override fun onException(exception: Throwable?) {}
    }

    @Before
    fun start() {
        server = AppServer.start()
        run = AppRun()
        // uuid is a global on BTApp, so stop sets it back to null to keep it from leaking into the
        // next test.
        BTApp.uuid = "guest-room"
        AppSettings.init(run.app)
        // The flag is written before any room is opened, so the room sees it from its first
        // layout.
        PrefUtils.putBoolean("config_chat_recommend", true)
        NimManager.getInstance().init()
        // Every test assumes a logged-in client; failing here stops the test before a room is
        // opened against a logged-out manager.
        assertTrue(run.waitFor { NimManager.getInstance().isNimLogin() })
    }

    @After
    fun stop() {
        server.stop()
        BTApp.uuid = null
        // Clearing the listener and resetting NIM leaves the singleton logged out, so the next
        // test's start runs init from scratch.
        NimManager.getInstance().setLoginListener(null)
        NimManager.getInstance().resetNim()
    }

    private fun openRoom(tid: String): ChartRoomActivity {
        val room = run.open(Intent(run.app, ChartRoomActivity::class.java).putExtra(ChartRoomActivity.CHART_ID, tid)) as ChartRoomActivity
        // Three is the size of the seeded history that the first test checks, so rooms are only
        // handed back once that history has arrived.
        assertTrue(run.waitFor { (room.getReceiverModel()?.messages?.size ?: 0) >= 3 })
        return room
    }

    private fun send(room: ChartRoomActivity, text: String) {
        room.findViewById<EditText>(R.id.et_content).setText(text)
        // A condition that never holds makes waitFor just let queued work run until it gives up;
        // the result is ignored on purpose, so the text is in place before the send button is
        // clicked.
        run.waitFor { false }
        room.findViewById<View>(R.id.tv_send).performClick()
        run.waitFor { false }
    }

    private fun holder(room: ChartRoomActivity, index: Int): MessageBaseViewHolder<*> {
        val list = room.findViewById<RecyclerView>(R.id.message_list_view)
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so the list
        // is scrolled to the row and the code waits for it to be bound before casting.
        list.scrollToPosition(index)
        run.waitFor { list.findViewHolderForAdapterPosition(index) != null }
        return list.findViewHolderForAdapterPosition(index) as MessageBaseViewHolder<*>
    }

    /** Registers an observer for another member of the groups, as its own device would. */
    private fun observeAs(account: String, token: String): MutableList<IMMessage> {
        val received = ArrayList<IMMessage>()
        // The current account and token are read before switching, so the room's own login can be
        // restored afterwards; otherwise the room would go on running as the other member.
        val back = NimManager.getInstance().getAccid()
        val backToken = NimManager.getInstance().getToken()
        NIMClient.login(account, token, ignore)
        // The observer is registered while the other member is logged in and stays in place after
        // the switch back; the list it fills is returned, and callers read it after sending.
        NIMClient.observeReceiveMessage(Observer { received.addAll(it) }, true)
        NIMClient.login(back, backToken, ignore)
        return received
    }

    /** Sends a message from another member's device. */
    private fun sendAs(account: String, token: String, message: IMMessage) {
        val back = NimManager.getInstance().getAccid()
        val backToken = NimManager.getInstance().getToken()
        NIMClient.login(account, token, ignore)
        // The send result is ignored; the tests look for the message in the room's model instead.
        NIMClient.sendMessage(message, object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) {}
            override fun onFailed(code: Int) {}
            override fun onException(exception: Throwable?) {}
        })
        NIMClient.login(back, backToken, ignore)
    }

    @Test
    fun showsTheHistoryAndSendsTextThatReachesTheOtherMembers() {
        // Lina's observer is set up before the room opens, so it is already in place when "Hello
        // group" is sent.
        val lina = observeAs("u_lina", "t_lina")
        val room = openRoom("2001")
        val model = room.getReceiverModel()!!
        assertEquals(listOf("Welcome to the Star Knights group!", "Has anyone cleared stage 12 yet?", "Try the ice sword there."),
            model.messages.take(3).map { it.content })
        send(room, "Hello group")
        assertEquals("Hello group", model.messages.last().content)
        assertEquals(listOf("Hello group"), lina.map { it.content })
        // After a send the input box is expected to be empty again.
        assertEquals("", room.findViewById<EditText>(R.id.et_content).text.toString())
        // The last row's bubble wrapper holds the text view as its first child; the safe cast
        // turns a non-text bubble into a null text, which then fails the equality check.
        val text = (holder(room, model.messages.size - 1).bubbleWrapper!!.getChildAt(0) as? TextView)?.text
        assertEquals("Hello group", text.toString())
    }

    @Test
    fun sendsAnEmojiPickedFromTheEmojiPanel() {
        val room = openRoom("2001")
        room.findViewById<View>(R.id.iv_emoji).performClick()
        val panel = room.findViewById<View>(R.id.vp_emoji)
        // The panel's emoji list is bound asynchronously, so the code waits for both visibility
        // and a bound first item before clicking it.
        assertTrue(run.waitFor { panel.isShown && firstEmoji(panel) != null })
        firstEmoji(panel)!!.performClick()
        room.findViewById<View>(R.id.tv_send).performClick()
        run.waitFor { false }
        // Picking the first emoji puts its tag into the input, and sending delivers that tag as
        // the message content.
        assertEquals("[smile]", room.getReceiverModel()!!.messages.last().content)
    }

    private fun firstEmoji(panel: View): View? =
        (panel as ViewGroup).children().filterIsInstance<RecyclerView>().firstOrNull()?.findViewHolderForAdapterPosition(0)?.itemView

    private fun ViewGroup.children(): List<View> = (0 until childCount).map { getChildAt(it) }

    @Test
    fun theGoodGamePopupShowsTheGroupsRecommendation() {
        val room = openRoom("2001")
        room.findViewById<View>(R.id.iv_recommend_game_icon).performClick()
        var started: Intent? = null
        // Robolectric only records the started activity, so the intent is captured from the shadow
        // and opened by hand with run.open.
        assertTrue(run.waitFor { Shadows.shadowOf(room).nextStartedActivity?.also { started = it } != null })
        val popup = run.open(started) as GameRecommendActivity
        val tabs = popup.findViewById<RecyclerView>(R.id.rv_tips_name)
        // The popup is expected to list two tabs, the first of which is named "Good games".
        assertTrue(run.waitFor { tabs.adapter?.itemCount == 2 })
        assertEquals("Good games", (tabs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_name)).text.toString())
    }

    @Test
    fun aGameAMemberSharesShowsAsAGameCard() {
        val room = openRoom("2001")
        val model = room.getReceiverModel()!!
        // The count taken before the share gives the index of the incoming card: with n messages,
        // the new one sits at position n.
        val count = model.messages.size
        val game = GameInfoResult.DataBean().apply {
            gameId = 101
            gameName = "Star Knights"
            gameNamePrefix = "Star Knights"
            isH5Game = true
        }
        // The attachment is sent from Kai's login so it reaches the room as an incoming team
        // message.
        sendAs("u_kai", "t_kai", MessageBuilder.createCustomMessage("2001", SessionTypeEnum.Team, GameInfoAttachment("share", "101", null, game)))
        assertTrue(run.waitFor { model.messages.size == count + 1 })
        val card = holder(room, count).itemView
        // These ids come from the com.dalsalor.yiyuan R class rather than the app R that the rest
        // of the class imports.
        assertEquals("Star Knights", card.findViewById<TextView>(com.dalsalor.yiyuan.R.id.tv_game_name).text.toString())
        assertEquals(View.VISIBLE, card.findViewById<View>(com.dalsalor.yiyuan.R.id.btnH5Game).visibility)
    }

    @Test
    fun aGroupThatDoesNotExistIsNotEntered() {
        val room = run.open(Intent(run.app, ChartRoomActivity::class.java).putExtra(ChartRoomActivity.CHART_ID, "9999")) as ChartRoomActivity
        // An unknown group id makes the room finish itself, and no receiver model is ever created.
        assertTrue(run.waitFor { room.isFinishing })
        assertEquals(null, room.getReceiverModel())
    }

    @Test
    fun anEmptyMessageIsNotSent() {
        val room = openRoom("2001")
        val count = room.getReceiverModel()!!.messages.size
        // Sending an empty string leaves the message count unchanged.
        send(room, "")
        assertEquals(count, room.getReceiverModel()!!.messages.size)
    }

    @Test
    fun mentionsAMemberFromTheirAvatarAndRepliesToAMessage() {
        val room = openRoom("2001")
        val model = room.getReceiverModel()!!
        // Long-pressing the avatar of row 2 (Lina's "Try the ice sword there.") inserts a mention
        // of her into the input box.
        holder(room, 2).getAvatarContainer()!!.performLongClick()
        val input = room.findViewById<EditText>(R.id.et_content)
        assertTrue(run.waitFor { input.text.toString() == "@Lina " })
        holder(room, 2).contentContainer!!.performLongClick()
        val reply = EmojiPopupManager.getInstance().emojiView.contentView.findViewById<View>(R.id.tv_reply)
        // The reply button only gets its listener once the popup is filled in, so the code waits
        // for the listener before clicking.
        assertTrue(run.waitFor { reply.hasOnClickListeners() })
        reply.performClick()
        val replay = room.findViewById<TextView>(R.id.tv_replay)
        // The reply bar shows the quoted sender and text, joined by a full-width colon.
        assertTrue(run.waitFor { replay.text.toString() == "Lina：Try the ice sword there." })
        // The current input, "@Lina ", is kept and "thanks" is added to it, so the sent text
        // carries both the mention and the reply.
        send(room, input.text.toString() + "thanks")
        assertEquals("@Lina thanks", model.messages.last().content)
        // The reply link is carried in the message's remote extension under "replay_message", not
        // in its content.
        assertTrue(model.messages.last().remoteExtension.containsKey("replay_message"))
    }

    @Test
    fun opensTheRedEnvelopeWithTheServersAnswerOnce() {
        val room = openRoom("2001")
        val envelope = room.getTitleViewBinding().topCommonRedEnvelopeLayout
        // The envelope bar appears only after data has loaded, so the code waits for it to become
        // visible before clicking.
        assertTrue(run.waitFor { envelope.root.visibility == View.VISIBLE })
        envelope.rlCommonRedEnvelopeShrinkage.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val message = { (dialog.findViewById<TextView>(android.R.id.message)).text.toString() }
        // The server's answer is written into the same dialog's message, so the code waits on that
        // text instead of looking for a new dialog.
        assertTrue(run.waitFor { message() == "You got 0.88 coupon" })
        envelope.rlCommonRedEnvelopeShrinkage.performClick()
        // A second open shows a fresh dialog, and the server now reports that the envelope has
        // already been opened.
        val again = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(run.waitFor { again.findViewById<TextView>(android.R.id.message).text.toString() == "You have opened this red envelope" })
    }
}
