/*
 * Covers emoji pack unpacking and the recent emoji list. startAndUnpack launches the app through
 * AppRun and confirms the latest alert dialog. It then waits until smile.png is on disk and the
 * splash has either loaded its ad data or finished. setUp empties the emoji directory, so each
 * unpack test has to fetch the pack again. The last test uses EmojiTagManager on its own, without
 * the splash.
 */
package com.dalsalor.yiyuan.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean;
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil;
import com.dalsalor.yiyuan.main.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.common.helpers.EmojiResourceManager;
import server.app.AppServer;
import start.AppRun;

@RunWith(RobolectricTestRunner.class)
public class EmojiTagManagerTest {

    private AppServer server;
    private AppRun run;

    @Before
    public void start() throws Exception {
        server = AppServer.start();
        run = new AppRun();
        // Without this, a pack left on disk by an earlier test would let the wait pass with no
        // download.
        EmojiResourceManager.getInstance().deleteRecursively(new File(EmojiResourceManager.getInstance().getEmojiDirPath()));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Starts the app as the start command does; true once the pack's smile image is unpacked and the splash is through its init. */
    public static boolean startAndUnpack(AppRun run) throws Exception {
        SplashActivity splash = (SplashActivity) run.launch();
        assertTrue(run.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return run.waitFor(() -> new File(EmojiResourceManager.getInstance().getEmojiFilePath("smile.png")).exists()
                && (splash.adData != null || splash.isFinishing()));
    }

    @Test
    public void splashUnpacksThePackAndKnownLabelsRenderAsImages() throws Exception {
        assertTrue(startAndUnpack(run));
        // smile.png is the only entry known to be unpacked, so one ImageSpan is expected, and
        // [nope] must stay plain text.
        SpannableString text = EmojiReplaceUtil.INSTANCE.replaceEmoji(run.app, new SpannableString("hi [smile] [nope]"));
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, spans.length);
        assertEquals("[smile]", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
    }

    @Test
    public void aPackThatCannotBeUnzippedIsFetchedAgain() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // The first request gets bytes that are not a zip and later ones get a one-entry zip
        // holding smile.png, so success needs exactly one new fetch.
        server.on("emoji/emoji_pack_1.zip", call -> {
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            if (calls.getAndIncrement() == 0) {
                return "not a zip".getBytes();
            }
            try (ZipOutputStream out = new ZipOutputStream(zip)) {
                out.putNextEntry(new ZipEntry("smile.png"));
                out.write(1);
            }
            return zip.toByteArray();
        });
        assertTrue(startAndUnpack(run));
        // Two calls: the bad answer and the fetch that follows it.
        assertEquals(2, calls.get());
    }

    @Test
    public void aSelectedEmojiGoesFirstInTheRecentListWhichKeepsFourteen() {
        EmojiTagManager manager = EmojiTagManager.getINSTANCE();
        // Selects ids 1000 to 1014, which is fifteen emojis, one more than the list keeps.
        for (int id = 1000; id < 1015; id++) {
            manager.selectEmojiIfChanged(new OnLineEmojiDetailBean(id, "[e" + id + "]", "e" + id + ".png", ""));
        }
        // Selecting 1005 again must move it to the front without a duplicate.
        manager.selectEmojiIfChanged(new OnLineEmojiDetailBean(1005, "[e1005]", "e1005.png", ""));
        assertEquals(14, manager.getCommonEmojis().size());
        assertEquals(1005, manager.getCommonEmojis().get(0).getEmojiCommonId());
        // 1014 was the newest before 1005 was selected again, so it comes second; the fourteen
        // newest after the loop run from 1014 down to 1001.
        assertEquals(1014, manager.getCommonEmojis().get(1).getEmojiCommonId());
        assertEquals(1, manager.getCommonEmojis().stream().filter(e -> e.getEmojiCommonId() == 1005).count());
    }
}
