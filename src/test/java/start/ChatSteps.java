/*
 * Drives the group chat from the screen the earlier steps left. It opens the groups list and
 * enters the first group's room. There it sends a text and an emoji, replies to a message through
 * its long-press menu, opens the red envelope dialog and the game recommendation popup, and writes
 * a shot at each stage. Progress waits on the app's own state: adapter counts, message counts,
 * visibility and started intents. Every screen it opens is finished before it returns.
 */
package start;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.common.helpers.EmojiPopupManager;
import com.dalsalor.yiyuan.databinding.NimChartTitleBinding;
import com.dalsalor.yiyuan.main.chat.activity.ChartRoomActivity;
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.MessageBaseViewHolder;
import com.dalsalor.yiyuan.main.user.activity.MyGroupActivity;
import com.welvezo.youxiaofuksyz01.R;

import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * The group chat: the user's groups (the device's guest IM account is in the stand-in's groups), a
 * group's room with its history, a text and an emoji sent, an @-mention with a reply, and the room's
 * red envelope opened, and the room's "good game" recommendation.
 */
public class ChatSteps implements AppStart.Steps {

    @Override
    public Activity run(AppRun run, Activity current) throws Exception {
        MyGroupActivity.start(current);
        MyGroupActivity groups = (MyGroupActivity) run.next(current);
        RecyclerView list = groups.findViewById(R.id.rv_group);
        // Waits for both groups and for the first row to be bound, since the click needs that
        // row's view holder.
        run.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        run.shot(groups, "20_my_groups");

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ChartRoomActivity room = (ChartRoomActivity) run.next(groups);
        NimChartTitleBinding title = room.getTitleViewBinding();
        // The room is ready once its model holds the three history messages and the title's red
        // envelope is shown.
        run.waitFor(() -> room.getReceiverModel() != null && room.getReceiverModel().getMessages().size() == 3
                && title.topCommonRedEnvelopeLayout.getRoot().getVisibility() == View.VISIBLE);
        // Lets two seconds of the app's clock pass before the shot, so delayed posts run.
        run.advance(Duration.ofSeconds(2));
        run.shot(room, "21_room", title.getRoot());

        EditText input = room.findViewById(R.id.et_content);
        input.setText("Hello everyone!");
        // The condition never holds, so this only runs the main thread for all 500 rounds, about
        // five seconds of sleeps, before the text is sent.
        run.waitFor(() -> false);
        room.findViewById(R.id.tv_send).performClick();
        // Opens the emoji panel and sends its first emoji once the panel's first page has bound a
        // holder.
        room.findViewById(R.id.iv_emoji).performClick();
        run.waitFor(() -> firstEmoji(room) != null);
        firstEmoji(room).performClick();
        room.findViewById(R.id.tv_send).performClick();
        room.getReceiverModel().closeInputPanel();
        // Long-pressing the avatar of the message at position 2 and then its content opens the
        // popup whose reply button is awaited below; holder scrolls the message into view on each
        // call.
        holder(run, room, 2).getAvatarContainer().performLongClick();
        holder(run, room, 2).getContentContainer().performLongClick();
        View reply = EmojiPopupManager.getInstance().emojiView.getContentView().findViewById(R.id.tv_reply);
        run.waitFor(reply::hasOnClickListeners);
        reply.performClick();
        // Waits for the reply to fill the input and for the quoted text to show before the extra
        // text is appended.
        run.waitFor(() -> input.getText().length() > 0);
        run.waitFor(() -> room.<android.widget.TextView>findViewById(R.id.tv_replay).length() > 0);
        input.append("thanks!");
        run.waitFor(() -> false);
        run.shot(room, "22_room_mention_reply", title.getRoot());
        room.findViewById(R.id.tv_send).performClick();
        // Three history messages plus the text, the emoji and the reply make six.
        run.waitFor(() -> room.getReceiverModel().getMessages().size() == 6);
        run.advance(Duration.ofSeconds(1));
        run.shot(room, "23_room_sent", title.getRoot());

        // Tapping the shrunk envelope shows an alert dialog whose positive button opens it; its
        // message starts with "You got" once the answer arrives.
        title.topCommonRedEnvelopeLayout.rlCommonRedEnvelopeShrinkage.performClick();
        AlertDialog envelope = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        envelope.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run.waitFor(() -> String.valueOf(((android.widget.TextView) envelope.findViewById(android.R.id.message)).getText()).startsWith("You got"));
        run.shot(envelope, "24_red_envelope");
        envelope.dismiss();

        room.findViewById(R.id.iv_recommend_game_icon).performClick();
        // peek leaves the intent in place, so run.next below can still open it.
        run.waitFor(() -> org.robolectric.Shadows.shadowOf(room).peekNextStartedActivity() != null
                && org.robolectric.Shadows.shadowOf(room).peekNextStartedActivity().getComponent().getClassName().endsWith("GameRecommendActivity"));
        Activity popup = run.next(room);
        RecyclerView tabs = popup.findViewById(R.id.rv_tips_name);
        run.waitFor(() -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 2);
        run.shot(popup, "25_good_game_popup");
        // Finishes the popup, the room and the groups list so the next steps start from current
        // again.
        popup.finish();
        room.finish();
        groups.finish();
        return current;
    }

    /**
     * Null until the emoji pager has a first page that is a RecyclerView with a bound first item;
     * otherwise returns that item's view.
     */
    private static View firstEmoji(ChartRoomActivity room) {
        View pager = room.findViewById(R.id.vp_emoji);
        if (!(pager instanceof android.view.ViewGroup) || ((android.view.ViewGroup) pager).getChildCount() == 0) {
            return null;
        }
        View page = ((android.view.ViewGroup) pager).getChildAt(0);
        RecyclerView.ViewHolder first = page instanceof RecyclerView ? ((RecyclerView) page).findViewHolderForAdapterPosition(0) : null;
        return first == null ? null : first.itemView;
    }

    /**
     * Scrolls the message list to the index and waits for its holder to bind, since holders exist
     * only for laid-out rows.
     */
    private static MessageBaseViewHolder<?> holder(AppRun run, ChartRoomActivity room, int index) throws InterruptedException {
        RecyclerView list = room.findViewById(R.id.message_list_view);
        list.scrollToPosition(index);
        run.waitFor(() -> list.findViewHolderForAdapterPosition(index) != null);
        return (MessageBaseViewHolder<?>) list.findViewHolderForAdapterPosition(index);
    }
}
