/*
 * Follows the shortcut path end to end. Game info with a real PNG icon is placed on
 * GameAuthManager, the game is started through WebGameClient with the entrance manager's callback,
 * and 1Yuan.shortPinCut asks the launcher's ShortcutManager to pin a shortcut. The pinned intent
 * is then opened again. AppRun supplies the application, the next started activity, a polling wait
 * and the opening of an intent.
 */
package com.norteria.webgame.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;

import com.norteria.webgame.LandWebGameActivity;
import com.norteria.webgame.WebGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import app.core.common.model.GameBasicInfo;
import app.webgame.ipc.bridge.WebGameClient;
import j.c.c.s.auth.GameAuthManager;
import j.c.c.s.auth.GameEntranceManager;
import start.AppRun;

@RunWith(RobolectricTestRunner.class)
public class ShortCutHelperTest {

    @Test
    public void theGamePagePinsItselfAndTheShortcutOpensItInLandscape() throws Exception {
        AppRun run = new AppRun();
        File icon = new File(run.app.getCacheDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            // A real 48 by 48 bitmap is compressed to PNG so that the icon file decodes when the
            // shortcut is built.
            Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The name "Tanks" set here is the label later expected on the pinned shortcut.
        GameAuthManager.getInstance().gameInfo = new GameBasicInfo(9, "Tanks", icon.getPath());
        Activity box = Robolectric.buildActivity(Activity.class).setup().get();
        WebGameClient.getInstance().startGame(box, "https://game.example/play", 1, "tk1", "gt", "gs",
                GameEntranceManager.getInstance().getCallback());
        // The activity is built from whatever the box started, so it carries startGame's extras.
        WebGameActivity game = (WebGameActivity) run.next(box);
        ShortcutManager launcher = game.getSystemService(ShortcutManager.class);

        game.webView.call("1Yuan.shortPinCut", "{}");
        // Pinning does not finish within the call, so the test polls until the launcher lists a
        // pinned shortcut.
        assertTrue(run.waitFor(() -> !launcher.getPinnedShortcuts().isEmpty()));

        ShortcutInfo pinned = launcher.getPinnedShortcuts().get(0);
        assertEquals("Tanks", pinned.getShortLabel().toString());
        Intent shortcut = pinned.getIntent();
        // The shortcut targets LandWebGameActivity, not the WebGameActivity that asked for it.
        assertEquals(LandWebGameActivity.class.getName(), shortcut.getComponent().getClassName());
        // The shortcut intent carries the "tk1" token passed to startGame.
        assertEquals("tk1", shortcut.getStringExtra("token"));
        WebGameActivity opened = (WebGameActivity) run.open(shortcut);
        // The opened game loads a URL equal to the shortcut's id.
        assertEquals(pinned.getId(), shadowOf(opened.webView).getLastLoadedUrl());
    }
}
