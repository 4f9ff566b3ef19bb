/*
 * Starts YYSplashActivity with KEY_ACTIVE set to true. It checks that the first view in the
 * content layout shows the yy_release_sdk_h drawable and that the activity is still open. After
 * two seconds of main-looper time, the activity is expected to be finishing.
 */
package com.dralato.release.boxlibrary.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class YYSplashActivityTest {

    @Test
    public void anActiveSplashShowsItsPictureForTwoSecondsThenCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YYSplashActivity.class).putExtra(YYSplashActivity.KEY_ACTIVE, true);
        YYSplashActivity splash = Robolectric.buildActivity(YYSplashActivity.class, intent).setup().get();

        ViewGroup content = splash.findViewById(android.R.id.content);
        // The picture is found by position, as the first child of the content's first child, so
        // any change to the layout order breaks this lookup.
        ImageView picture = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        int expected = splash.getResources().getIdentifier("yy_release_sdk_h", "drawable", splash.getPackageName());
        assertEquals(expected, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertFalse(splash.isFinishing());

        // Advances Robolectric's main-looper clock by 2000 ms and runs every post that falls due
        // in that time. Before this call, the activity must not be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(splash.isFinishing());
    }
}
