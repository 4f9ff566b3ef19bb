/*
 * Robolectric tests of the emoji-reply popup on message 2 of group "2001". start unpacks the emoji
 * tags, logs NIM in and waits for the room's first three messages. openPopupAndChooseTheFirstEmoji
 * long-presses the message and picks the first of the popup's common emojis, and replies reads
 * back the list shown under the message, or null while that area is hidden. One test feeds six
 * replies straight into NimEmojiReplyManager instead, to check how the list folds past five.
 */
package com.dalsalor.yiyuan.main.chat.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.chart.ReplyEmojiListBean;
import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList;
import com.dalsalor.yiyuan.help.EmojiTagManager;
import com.dalsalor.yiyuan.help.EmojiTagManagerTest;
import com.dalsalor.yiyuan.main.chat.activity.ChartRoomActivity;
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.MessageBaseViewHolder;
import com.dalsalor.yiyuan.main.chat.helper.NimEmojiReplyManager;
import com.dalsalor.yiyuan.manager.NimManager;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.common.helpers.EmojiPopupManager;
import server.app.AppServer;
import start.AppRun;

import static com.welvezo.youxiaofuksyz01.R.id.iv_reply_common_emoji;
import static com.welvezo.youxiaofuksyz01.R.id.iv_reply_emoji;
import static com.welvezo.youxiaofuksyz01.R.id.message_list_view;
import static com.welvezo.youxiaofuksyz01.R.id.rv_common_emoji;

/** The emoji-reply popup and the replies under a message, in a chat room reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ReplyEmojiViewTest {

    private AppServer server;
    private AppRun run;
    private ChartRoomActivity room;

    @Before
    public void start() throws Exception {
        server = AppServer.start();
        run = new AppRun();
        // The emoji tags must be unpacked before the room opens; the first test compares a reply's
        // label against EmojiTagManager's common emojis.
        assertTrue(EmojiTagManagerTest.startAndUnpack(run));
        NimManager.Companion.getInstance().init();
        assertTrue(run.waitFor(() -> NimManager.Companion.getInstance().isNimLogin()));
        room = (ChartRoomActivity) run.open(new Intent(run.app, ChartRoomActivity.class).putExtra(ChartRoomActivity.CHART_ID, "2001"));
        assertTrue(run.waitFor(() -> room.getReceiverModel() != null && room.getReceiverModel().getMessages().size() >= 3));
    }

    @After
    public void stop() {
        // EmojiPopupManager is a singleton that keeps its popup between tests, so the popup is
        // dismissed before the server and NIM are torn down.
        EmojiPopupManager.getInstance().dismiss();
        server.stop();
        NimManager.Companion.getInstance().resetNim();
    }

    private MessageBaseViewHolder<?> message(int index) throws InterruptedException {
        RecyclerView list = room.findViewById(message_list_view);
        list.scrollToPosition(index);
        // Scrolling first and waiting for the bind avoids the null that
        // findViewHolderForAdapterPosition gives for rows that are not on screen.
        run.waitFor(() -> list.findViewHolderForAdapterPosition(index) != null);
        return (MessageBaseViewHolder<?>) list.findViewHolderForAdapterPosition(index);
    }

    private ReplyEmojiView openPopupAndChooseTheFirstEmoji() throws InterruptedException {
        // Row 2 is the third history message, present in every room because start waits for three
        // messages.
        message(2).getContentContainer().performLongClick();
        ReplyEmojiView popup = EmojiPopupManager.getInstance().emojiView;
        assertTrue(popup.isShowing());
        RecyclerView common = popup.getContentView().findViewById(rv_common_emoji);
        // The common-emoji list fills asynchronously; six entries with the first one bound means
        // the click lands on a real item.
        assertTrue(run.waitFor(() -> common.getAdapter().getItemCount() == 6 && common.findViewHolderForAdapterPosition(0) != null));
        common.findViewHolderForAdapterPosition(0).itemView.findViewById(iv_reply_common_emoji).performClick();
        return popup;
    }

    private RecyclerView replies() throws InterruptedException {
        View container = message(2).getReplyEmojiContainer();
        // A hidden container means no replies yet, reported as null; when it is shown, the replies
        // list is its first child.
        return container.getVisibility() == View.VISIBLE ? (RecyclerView) ((android.view.ViewGroup) container).getChildAt(0) : null;
    }

    @Test
    public void aChosenEmojiIsShownUnderTheMessageAndGoesFirstInTheRecentList() throws Exception {
        ReplyEmojiView popup = openPopupAndChooseTheFirstEmoji();
        // Choosing an emoji closes the popup at once, before the reply shows under the message.
        assertFalse(popup.isShowing());
        assertTrue(run.waitFor(() -> {
            // replies() declares InterruptedException, which the waitFor lambda cannot throw, so
            // it is caught and counted as not ready.
            try {
                RecyclerView replies = replies();
                return replies != null && replies.findViewHolderForAdapterPosition(1) != null;
            } catch (InterruptedException e) {
                return false;
            }
        }));
        RecyclerView replies = replies();
        // One reply gives two items: the reply at position 0 and a trailing entry at 1, which the
        // test clicks later.
        assertEquals(2, replies.getAdapter().getItemCount());
        TextView emoji = replies.findViewHolderForAdapterPosition(0).itemView.findViewById(iv_reply_emoji);
        Spanned label = (Spanned) emoji.getText();
        // The reply is drawn as a single ImageSpan over text that matches the first common emoji's
        // label.
        assertEquals(1, label.getSpans(0, label.length(), ImageSpan.class).length);
        assertEquals(label.toString(), EmojiTagManager.getINSTANCE().getCommonEmojis().get(0).getEmojiCommonLabel());

        replies.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Clicking the trailing entry opens the popup again.
        assertTrue(popup.isShowing());
    }

    @Test
    public void aReplyTheServerRefusesShowsItsMessageAndAddsNothingUnderTheMessage() throws Exception {
        // The reply endpoint is overridden to answer with code 1 and a message, which the room is
        // expected to show as a toast.
        server.on("yunXinImApp/emojiCommonReply", call -> AppServer.answer(1, "replies are closed", null));
        RecyclerView before = replies();
        // A hidden reply area counts as zero, so the before and after counts are comparable
        // whether or not replies existed.
        int count = before == null ? 0 : before.getAdapter().getItemCount();
        openPopupAndChooseTheFirstEmoji();
        assertTrue(run.waitFor(() -> "replies are closed".equals(ShadowToast.getTextOfLatestToast())));
        RecyclerView after = replies();
        assertEquals(count, after == null ? 0 : after.getAdapter().getItemCount());
    }

    @Test
    public void pastFiveRepliesTheRestWaitBehindALoadMoreEntry() throws Exception {
        // The replies are keyed by the uuid of message 2, so the cache entry attaches to the row
        // the test reads.
        String id = room.getReceiverModel().getMessages().get(2).getUuid();
        ArrayList<ReplyOfMessageList> six = new ArrayList<>();
        for (int emoji = 1; emoji <= 6; emoji++) {
            six.add(new ReplyOfMessageList(emoji, "[smile]", "Lina", null, 0, false));
        }
        NimEmojiReplyManager manager = NimEmojiReplyManager.Companion.getInstance();
        manager.cacheEmojiReply(new ReplyEmojiListBean(id, six));
        // Posting to the live data makes the room redraw from the cache without a server call.
        manager.getReplyLiveData().postValue(manager.getReplyEmojiByMessageId(id));
        // A one-slot array lets the lambda store the list it found, since a local captured by the
        // lambda must be effectively final.
        RecyclerView[] replies = new RecyclerView[1];
        assertTrue(run.waitFor(() -> {
            try {
                replies[0] = replies();
                return replies[0] != null && replies[0].findViewHolderForAdapterPosition(6) != null;
            } catch (InterruptedException e) {
                return false;
            }
        }));
        RecyclerView.Adapter<?> adapter = replies[0].getAdapter();
        // Six replies give seven items: the asserts expect view type 1 at position 5 before the
        // click.
        assertEquals(7, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(5));
        replies[0].findViewHolderForAdapterPosition(5).itemView.performClick();
        // After the click the count is still seven, because position 5 now holds a type-0 item and
        // position 6 a type-2 item.
        assertEquals(7, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(5));
        assertEquals(2, adapter.getItemViewType(6));
    }
}
