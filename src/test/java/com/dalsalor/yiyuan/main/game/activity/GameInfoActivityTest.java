/*
 * Robolectric tests of the game detail screen, built with a gameId extra and loaded from the local
 * AppServer. The tests cover the game's title and comments, posting a comment with emoji and an
 * uploaded picture through CommentDialog, an unknown game's toast, and a signed-in user's 648 gift
 * draw and comment like. UserManager is a singleton, so stop clears its user to keep a sign-in
 * from leaking between tests.
 */
package com.dalsalor.yiyuan.main.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.shared.DownloadQuery;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.dialog.CommentDialog;
import com.dalsalor.yiyuan.dialog.gift.Get648giftResultDialog;
import com.dalsalor.yiyuan.main.game.adapter.GameCommentAdapter;
import com.dalsalor.yiyuan.manager.UserManager;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.welvezo.youxiaofuksyz01.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.app.AppServer;
import start.AppRun;

@RunWith(RobolectricTestRunner.class)
public class GameInfoActivityTest {

    private AppServer server;
    private final AppRun run = new AppRun();

    @Before
    public void start() throws Exception {
        server = AppServer.start();
    }

    @After
    public void stop() {
        UserManager.Companion.get().setUserData(null);
        server.stop();
    }

    private GameInfoActivity open(int gameId) {
        Intent intent = new Intent(run.app, GameInfoActivity.class).putExtra("gameId", gameId);
        // setup() runs the activity through resume, so the screen starts loading at once and tests
        // only need to wait for the data.
        return Robolectric.buildActivity(GameInfoActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheGameWithItsComments() throws Exception {
        GameInfoActivity detail = open(101);
        TextView title = detail.findViewById(R.id.tv_game_title);
        RecyclerView comments = detail.findViewById(R.id.list_comment);
        // The adapter is set only after loading, so the code waits for it along with the title
        // before counting comments.
        assertTrue(run.waitFor(() -> comments.getAdapter() != null && "Star Voyage".contentEquals(title.getText())));
        assertEquals(2, comments.getAdapter().getItemCount());
    }

    @Test
    public void sendsACommentWithTextAndAPicture() throws Exception {
        GameInfoActivity detail = open(102);
        RecyclerView comments = detail.findViewById(R.id.list_comment);
        assertTrue(run.waitFor(() -> comments.getAdapter() != null));
        detail.findViewById(R.id.tv_write_comment).performClick();
        CommentDialog dialog = (CommentDialog) ShadowDialog.getLatestDialog();
        // Data-binding changes are applied lazily, so pending bindings are flushed before each
        // visibility check.
        dialog.getBinding().executePendingBindings();
        // With no text or picture the send button is hidden.
        assertEquals(View.GONE, dialog.getBinding().tvSend.getVisibility());

        dialog.getBinding().etComment.setText("Fun with friends");
        dialog.getBinding().ivEmoji.performClick();
        dialog.getBinding().executePendingBindings();
        assertEquals(View.VISIBLE, dialog.getBinding().rvSysEmoji.getVisibility());
        // The image permission is granted and the clock moved on a second before the photo button
        // is clicked, so the dialog reaches the picker config.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        run.advance(Duration.ofSeconds(1));
        dialog.getBinding().ivPhoto.performClick();
        // The picker is configured to take at most three images.
        assertEquals(3, SelectorProviders.getInstance().getSelectorConfig().maxSelectNum);
        File picture = new File(detail.getCacheDir(), "picked.png");
        // A real 8×8 PNG is written so that the chosen media points at an existing file that can
        // be uploaded.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia picked = LocalMedia.create();
        picked.setRealPath(picture.getPath());
        // The picker UI is skipped by calling its result listener directly with the chosen file.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(picked)));
        // The local path is replaced by an http URL once the upload finishes, which is what the
        // wait checks for.
        assertTrue(run.waitFor(() -> dialog.getImagePaths().size() == 1 && dialog.getImagePaths().get(0).startsWith("http")));
        dialog.getBinding().executePendingBindings();
        assertEquals(View.VISIBLE, dialog.getBinding().tvSend.getVisibility());

        dialog.getBinding().tvSend.performClick();
        // Sending closes the dialog and reloads the list, and the new comment comes first with its
        // one image.
        assertTrue(run.waitFor(() -> !dialog.isShowing() && comments.getAdapter().getItemCount() == 2));
        GameCommentAdapter adapter = (GameCommentAdapter) comments.getAdapter();
        assertEquals("Fun with friends", adapter.getData().get(0).getContent());
        assertEquals(1, adapter.getData().get(0).getImages().size());
    }

    @Test
    public void anUnknownGameIsReported() throws Exception {
        open(999);
        // Game 999 makes the screen show the server's "no such game" message as a toast.
        assertTrue(run.waitFor(() -> "no such game".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aSignedInUserDrawsThe648GiftAndLikesAComment() throws Exception {
        UserData user = new UserData();
        // Setting a phone on the user is what makes this user count as signed in for the gift
        // draw.
        user.setPhone("13800000000");
        UserManager.Companion.get().setUserData(user);
        GameInfoActivity detail = open(101);
        TextView gift = detail.findViewById(R.id.tv_gift648_draw);
        RecyclerView comments = detail.findViewById(R.id.list_comment);
        // The gift label and the first comment row must both be rendered before either is clicked.
        assertTrue(run.waitFor(() -> gift.getText().length() > 0 && comments.getChildCount() > 0));
        gift.performClick();
        assertTrue(run.waitFor(() -> ShadowDialog.getLatestDialog() instanceof Get648giftResultDialog));
        // Drawing the gift also creates a download record for game 101.
        assertTrue(run.waitFor(() -> DownloadQuery.INSTANCE.getDownloadById(101) != null));

        comments.getChildAt(0).findViewById(R.id.ll_like).performClick();
        TextView likes = comments.getChildAt(0).findViewById(R.id.tv_like);
        // The like count on the first comment is expected to go to "1".
        assertTrue(run.waitFor(() -> "1".contentEquals(likes.getText())));
    }
}
