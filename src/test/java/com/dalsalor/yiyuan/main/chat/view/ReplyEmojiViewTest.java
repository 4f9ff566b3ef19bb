package com.dalsalor.yiyuan.main.chat.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.chart.MoreOperationBean;
import com.dalsalor.yiyuan.bean.chart.emoji.PostReplyEmojiBean;
import com.dalsalor.yiyuan.help.EmojiTagManager;
import com.dalsalor.yiyuan.help.EmojiTagManagerTest;
import com.dalsalor.yiyuan.main.chat.helper.NimEmojiReplyManager;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.common.helpers.EmojiPopupManager;
import app.core.main.ui.chat.listener.MoreClickListener;
import server.app.AppServer;
import start.AppRun;

@RunWith(RobolectricTestRunner.class)
public class ReplyEmojiViewTest {

    private AppServer server;
    private AppRun run;
    private ReplyEmojiView popup;
    private final String messageId = "msg-" + System.nanoTime();

    @Before
    public void start() throws Exception {
        server = AppServer.start();
        run = new AppRun();
        assertTrue(EmojiTagManagerTest.startAndUnpack(run));
        Activity main = run.open(new Intent(run.app, MainActivity.class));
        EmojiPopupManager.getInstance().showEmojiPopup(new MoreOperationBean(),
                new PostReplyEmojiBean("room-1", "Room one", messageId, "Bob", "acc-bob"),
                main.getWindow().getDecorView(), false, new MoreClickListener() { });
        popup = EmojiPopupManager.getInstance().emojiView;
    }

    @After
    public void stop() {
        EmojiPopupManager.getInstance().dismiss();
        server.stop();
    }

    private RecyclerView commonRow() {
        return popup.getContentView().findViewById(com.welvezo.youxiaofuksyz01.R.id.rv_common_emoji);
    }

    @Test
    public void aChosenEmojiIsRepliedUnderTheMessageAndGoesFirstInTheRecentList() throws Exception {
        assertTrue(popup.isShowing());
        assertTrue(run.waitFor(() -> commonRow().getAdapter().getItemCount() == 6));
        RecyclerView.ViewHolder first = commonRow().findViewHolderForAdapterPosition(0);
        first.itemView.findViewById(com.welvezo.youxiaofuksyz01.R.id.iv_reply_common_emoji).performClick();
        assertFalse(popup.isShowing());
        NimEmojiReplyManager replies = NimEmojiReplyManager.Companion.getInstance();
        assertTrue(run.waitFor(() -> replies.getReplyEmojiByMessageId(messageId) != null));
        String label = replies.getReplyEmojiByMessageId(messageId).getReplyOfMessageList().get(0).getEmojiCommonLabel();
        assertEquals(label, EmojiTagManager.getINSTANCE().getCommonEmojis().get(0).getEmojiCommonLabel());
    }

    @Test
    public void aReplyTheServerRefusesShowsItsMessageAndAddsNothing() throws Exception {
        server.on("yunXinImApp/emojiCommonReply", call -> AppServer.answer(1, "replies are closed", null));
        assertTrue(run.waitFor(() -> commonRow().getAdapter().getItemCount() == 6));
        commonRow().findViewHolderForAdapterPosition(0).itemView
                .findViewById(com.welvezo.youxiaofuksyz01.R.id.iv_reply_common_emoji).performClick();
        assertTrue(run.waitFor(() -> "replies are closed".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(NimEmojiReplyManager.Companion.getInstance().getReplyEmojiByMessageId(messageId));
    }
}
