/*
 * Checks the two-way bridge between an H5 game page and the box app. WebGameClient.startGame
 * starts an intent from the launcher, and that intent is replayed to build WebGameActivity. The
 * activity's web view forwards 1Yuan.* calls to the WebActionCallback box, and the client's app
 * callback pushes results back into the page as evaluated JavaScript. The box records each action
 * it receives in boxCalls, so both the set of calls and their order can be asserted.
 */
package com.norteria.webgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.activity.WebActionCallback;
import app.webgame.ipc.bridge.WebGameClient;

@RunWith(RobolectricTestRunner.class)
public class WebGameActivityTest {

    /**
     * Only login, jumpAuth, closeFloat and moveToBack add entries here; getUser, getDevice and
     * logout leave the list unchanged.
     */
    final List<String> boxCalls = new ArrayList<>();

    final WebActionCallback box = new WebActionCallback() {
        public boolean login() { boxCalls.add("login"); return true; }
        public boolean jumpAuth() { boxCalls.add("jumpAuth"); return true; }
        // Fixed JSON, so the test knows the uid the page must receive.
        public String getUser() { return "{\"uid\":\"u1\",\"nickname\":\"Ann\"}"; }
        public String getDevice() { return "{\"deviceId\":\"d1\"}"; }
        public void logout() { }
        public void closeFloat() { boxCalls.add("closeFloat"); }
        public void moveToBack() { boxCalls.add("moveToBack"); }
    };

    @Test
    public void theGamesOneYuanBridgeReachesTheBoxAndTheBoxReachesTheGame() throws Exception {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        WebGameClient.getInstance().startGame(launcher, "http://h5.example/play", 0, "app-tk", "gt-1", "sec-1", box);
        // The activity is built from the intent startGame actually started, so its extras are the
        // ones startGame put there.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        WebGameActivity game = Robolectric.buildActivity(WebGameActivity.class, intent).setup().get();

        // The token, game token and game secret from startGame are appended to the page URL as
        // query parameters in that order.
        assertEquals("http://h5.example/play?token=app-tk&gameToken=gt-1&gameSecret=sec-1", shadowOf(game.webView).getLastLoadedUrl());
        // The bridge wraps the box's user JSON under "data".
        JSONObject user = new JSONObject(game.webView.call("1Yuan.getUser", "{}"));
        assertEquals("u1", user.getJSONObject("data").getString("uid"));
        game.webView.call("1Yuan.closeAppFloatProcess", "{}");
        // The page name "jumpauthid" is routed to the box's jumpAuth, and the handler name
        // "onAuthDone" is kept for the answer.
        game.webView.call("1Yuan.redirectPage", "{\"data\":{\"name\":\"jumpauthid\",\"callHandler\":\"onAuthDone\"}}");
        // getUser records nothing, so the list holds only closeFloat and then jumpAuth, in the
        // order the page called them.
        assertEquals(List.of("closeFloat", "jumpAuth"), boxCalls);

        // The auth answer travels from the box side back through the client's app callback.
        WebGameClient.getInstance().getAppCallback().showMessage("auth");
        // The JavaScript sent to the page names the handler that redirectPage supplied earlier.
        assertTrue(shadowOf(game.webView).getLastEvaluatedJavascript().contains("\"method\":\"onAuthDone\""));
    }
}
