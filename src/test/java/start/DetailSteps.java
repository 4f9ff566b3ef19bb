/*
 * Drives the detail flow from the main screen: it taps the first leaderboard row on the home tab
 * and waits for the game detail to load. It then downloads the game, and writes and sends a
 * comment with a generated picture, taking a screenshot at each stage. Each stage waits on a
 * visible condition through run.waitFor before its shot. The detail activity is finished at the
 * end, so the caller's activity is handed back for the next steps.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.dialog.CommentDialog;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.welvezo.youxiaofuksyz01.R;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A game's detail, opened from the home leaderboard: its detail tab, its download to the install
 * state, and a comment with text and a picture (picked from the gallery) that is sent and shows.
 */
public class DetailSteps implements AppStart.Steps {

    @Override
    public Activity run(AppRun run, Activity current) throws Exception {
        current.findViewById(R.id.tabHome).performClick();
        RecyclerView ranks = current.findViewById(R.id.rvRank);
        // The leaderboard fills asynchronously, so row 0 has no view holder until its data is
        // bound, and clicking earlier would dereference null.
        run.waitFor(() -> ranks.findViewHolderForAdapterPosition(0) != null);
        ranks.findViewHolderForAdapterPosition(0).itemView.performClick();
        GameInfoActivity detail = (GameInfoActivity) run.next(current);
        TextView title = detail.findViewById(R.id.tv_game_title);
        RecyclerView comments = detail.findViewById(R.id.list_comment);
        // The detail counts as loaded only when the comment list has an adapter and the title is
        // non-empty; the same adapter is read again below for the comment count.
        run.waitFor(() -> comments.getAdapter() != null && title.getText().length() > 0);
        run.shot(detail, "10_game_detail");

        DownloadButton download = detail.findViewById(R.id.btn_download);
        download.performClick();
        // The download is done once the button's label becomes the install text, the state the
        // next shot records.
        run.waitFor(() -> "安装".contentEquals(download.getTV().getText()));
        run.shot(detail, "11_game_downloaded");

        // The row count before sending is the baseline the post-send wait compares against.
        int before = comments.getAdapter().getItemCount();
        detail.findViewById(R.id.tv_write_comment).performClick();
        CommentDialog dialog = (CommentDialog) ShadowDialog.getLatestDialog();
        dialog.getBinding().etComment.setText("Played it all weekend, great with friends!");
        // The image-read permission is granted before the photo tap, and the one-second advance
        // lets pending posted work run first.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        run.advance(Duration.ofSeconds(1));
        dialog.getBinding().ivPhoto.performClick();
        // The picker's started activity is only taken off the queue and never launched; its result
        // is fed straight to the selector's result listener on the next line.
        shadowOf(detail).getNextStartedActivity();
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(picture(detail))));
        RecyclerView pictures = dialog.getBinding().rvImage;
        // Waits until the dialog's first image path starts with http rather than the local cache
        // path, and the thumbnail in the first cell has a drawable.
        run.waitFor(() -> pictures.getChildCount() > 0 && dialog.getImagePaths().get(0).startsWith("http")
                && ((ImageView) pictures.getChildAt(0).findViewById(R.id.iv_img)).getDrawable() != null);
        run.shot(dialog, "12_comment_dialog");
        dialog.getBinding().tvSend.performClick();
        // Worked numbers: with 5 comments before, more than 2 rows is enough; with 1 before, at
        // least 2 rows are needed.
        run.waitFor(() -> !dialog.isShowing() && comments.getAdapter().getItemCount() > Math.min(before, 2));
        // Scrolls the comment section into view for the last shot.
        detail.findViewById(R.id.scrollview).scrollTo(0, detail.findViewById(R.id.ll_comment).getTop());
        run.shot(detail, "13_comment_sent");
        detail.finish();
        return current;
    }

    /** A picture in the gallery, as the picker hands it over. */
    private static LocalMedia picture(Activity activity) throws Exception {
        // The gallery file is a 240x240 solid green PNG in the cache dir, and the LocalMedia
        // carries only its real path.
        File file = new File(activity.getCacheDir(), "gallery_1.png");
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x4C, 0xAF, 0x50));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = LocalMedia.create();
        media.setRealPath(file.getPath());
        return media;
    }
}
