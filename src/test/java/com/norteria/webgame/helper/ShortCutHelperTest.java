package com.norteria.webgame.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import java.util.List;

import start.AppRun;

@RunWith(RobolectricTestRunner.class)
public class ShortCutHelperTest {

    @Test
    public void pinsTheGameWithItsIconAndOpensItInLandscape() throws Exception {
        AppRun run = new AppRun();
        File icon = new File(run.app.getCacheDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String url = "https://game.example/play?id=9";
        WebGameActivity game = Robolectric.buildActivity(WebGameActivity.class,
                new Intent().putExtra("url", url)).setup().get();
        ShortcutManager launcher = game.getSystemService(ShortcutManager.class);

        ShortCutHelper.INSTANCE.addShortCut(game, url, "Tanks", icon.getPath(), "tk1", 1);
        assertTrue(run.waitFor(() -> !launcher.getPinnedShortcuts().isEmpty()));

        List<ShortcutInfo> pinned = launcher.getPinnedShortcuts();
        assertEquals(url, pinned.get(0).getId());
        assertEquals("Tanks", pinned.get(0).getShortLabel().toString());
        Intent shortcut = pinned.get(0).getIntent();
        assertEquals(LandWebGameActivity.class.getName(), shortcut.getComponent().getClassName());
        assertEquals("tk1", shortcut.getStringExtra("token"));
        WebGameActivity opened = (WebGameActivity) run.open(shortcut);
        assertEquals(url, shadowOf(opened.webView).getLastLoadedUrl());
    }
}
