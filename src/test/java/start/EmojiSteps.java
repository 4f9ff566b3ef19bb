/*
 * Opens group room 2001 directly and long-presses the third message to raise the emoji-reply
 * popup. It picks an emoji from that popup and sends a text containing bracketed labels. It then
 * pauses and finishes the room and posts a reply to the user's own message through the app's HTTP
 * server. Finally it opens the my-groups list to wait for the notice. Each stage ends in a
 * screenshot, with the title bar (and, for the popup, its window) passed along with the room.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.main.chat.activity.ChartRoomActivity;
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.MessageBaseViewHolder;
import com.dalsalor.yiyuan.main.chat.view.ReplyEmojiView;
import com.dalsalor.yiyuan.main.user.activity.MyGroupActivity;
import com.welvezo.youxiaofuksyz01.R;

import app.common.helpers.EmojiPopupManager;

import java.util.Map;

/**
 * Emoji replies: in a group's room, a long press on a message opens the emoji-reply popup (expanded to
 * the emoji tabs), and the emoji chosen shows under the message; a text's known emoji labels show as their
 * images and an unknown label stays text. When another member replies to the user's message after the
 * user left the room, the my-groups list shows the notice on that group.
 */
public class EmojiSteps implements AppStart.Steps {

    @Override
    public Activity run(AppRun run, Activity current) throws Exception {
        ChartRoomActivity room = (ChartRoomActivity) run.open(new Intent(current, ChartRoomActivity.class)
                .putExtra(ChartRoomActivity.CHART_ID, "2001"));
        // At least three messages must be loaded so that adapter position 2 exists.
        run.waitFor(() -> room.getReceiverModel() != null && room.getReceiverModel().getMessages().size() >= 3);
        RecyclerView list = room.findViewById(R.id.message_list_view);
        // Scrolling first makes RecyclerView bind the row at position 2; a row that was never laid
        // out has no view holder.
        list.scrollToPosition(2);
        run.waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        MessageBaseViewHolder<?> message = (MessageBaseViewHolder<?>) list.findViewHolderForAdapterPosition(2);
        message.getContentContainer().performLongClick();

        // The popup is taken from the EmojiPopupManager singleton rather than from the room's own
        // views.
        ReplyEmojiView popup = EmojiPopupManager.getInstance().emojiView;
        RecyclerView common = popup.getContentView().findViewById(R.id.rv_common_emoji);
        // All six common entries must be present, and position 5 must be bound before its icon can
        // be clicked.
        run.waitFor(() -> common.getAdapter().getItemCount() == 6 && common.findViewHolderForAdapterPosition(5) != null);
        common.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.iv_reply_common_emoji).performClick();
        run.waitFor(() -> false);
        run.shot(room, "26_emoji_reply_popup", room.getTitleViewBinding().getRoot(), popup.getContentView().getRootView());

        // Position 1 is the emoji actually sent as the reply to the message.
        common.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_reply_common_emoji).performClick();
        // The reply shows inside the message's own container as a nested RecyclerView, so the wait
        // checks that its first cell is bound.
        ViewGroup replies = message.getReplyEmojiContainer();
        run.waitFor(() -> replies.getVisibility() == View.VISIBLE && replies.getChildCount() > 0
                && ((RecyclerView) replies.getChildAt(0)).findViewHolderForAdapterPosition(0) != null);
        run.advance(java.time.Duration.ofSeconds(1));
        run.shot(room, "27_emoji_reply_under_message", room.getTitleViewBinding().getRoot());

        // The message count before sending is the index the new message gets, read again below for
        // its uuid.
        int sent = room.getReceiverModel().getMessages().size();
        ((EditText) room.findViewById(R.id.et_content)).setText("GG [heart] [like] [nope]");
        room.findViewById(R.id.tv_send).performClick();
        run.waitFor(() -> room.getReceiverModel().getMessages().size() == sent + 1);
        // Closing the recommendation card and waiting for it to hide keeps it out of the next
        // screenshot.
        View card = room.findViewById(R.id.layout_game_recommend_card);
        card.findViewById(R.id.iv_close).performClick();
        run.waitFor(() -> card.getVisibility() != View.VISIBLE);
        list.scrollToPosition(sent);
        run.advance(java.time.Duration.ofSeconds(1));
        run.shot(room, "28_emoji_labels_in_text", room.getTitleViewBinding().getRoot());
        // The sent message's uuid becomes the messageId of the reply posted below.
        String mine = room.getReceiverModel().getMessages().get(sent).getUuid();
        // The room goes through onPause and is finished before the reply is posted, so the reply
        // arrives after the user has left.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(room);
        room.finish();

        // Posts common emoji 5 as the reply, with guestid other-device; blockingFirst waits for
        // the first response before the groups list opens.
        BTApp.instances.getHttpServer().replyCommonEmoji(BasePresenter.toRequestBody(
                Map.of("messageId", mine, "commonId", 5, "guestid", "other-device"))).blockingFirst();
        MyGroupActivity.start(current);
        MyGroupActivity groups = (MyGroupActivity) run.next(current);
        RecyclerView groupList = groups.findViewById(R.id.rv_group);
        // The first group's last-message line must start with the reply notice text.
        run.waitFor(() -> groupList.findViewHolderForAdapterPosition(0) != null
                && String.valueOf(((android.widget.TextView) groupList.findViewHolderForAdapterPosition(0).itemView
                        .findViewById(R.id.tv_last_message)).getText()).startsWith("[1 emoji reply]"));
        run.shot(groups, "29_my_groups_emoji_reply_notice");
        groups.finish();
        return current;
    }
}
