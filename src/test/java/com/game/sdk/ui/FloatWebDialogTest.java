/*
 * Drives the in-game recharge page through the SdkFlow helpers, then exercises the ix bridge
 * object that page exposes: base user data, safety popups and image sharing. Each test first calls
 * openPayPage, which logs a fresh box user in and waits for that order's page, so SdkFlow.ix() is
 * only used after it returns. The @After hook signs out so that every test's login starts without
 * a leftover session. Results are checked against the account GameServer stored for the user and
 * against Robolectric shadows of dialogs, started activities and the content resolver.
 */
package com.game.sdk.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.welvezo.youxiaofuksyz01.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import app.sdk.bridge2.SdkApi;
import app.sdk.bridge2.SdkFlow;
import game.server.GameServer;
import start.AppRun;

@RunWith(RobolectricTestRunner.class)
public class FloatWebDialogTest {

    @After
    public void signOut() {
        // SdkFlow is reached only through static calls, so its login state would outlive a test
        // without this sign-out.
        SdkFlow.signOut();
    }

    /** Signs box user yy-NAME into the game and opens the recharge page of order cp-NAME, where the ix bridge lives. */
    private static void openPayPage(String name) throws Exception {
        // The same name builds both the box user key "yy-NAME" and the order id "cp-NAME", so a
        // test can look its account up in GameServer by the name it passed.
        SdkApi api = SdkFlow.miniGame(SdkFlow.start(), "yy-" + name);
        SdkFlow.initAndLogin(api);
        // Payment is requested only after initAndLogin, because the pay page belongs to a
        // logged-in session.
        api.invoke("sdkPay", SdkFlow.pay("cp-" + name), new SdkFlow.JsCallback());
        // Blocking until this order's page exists is what makes SdkFlow.ix() usable in the calling
        // tests.
        SdkFlow.awaitPayPage("cp-" + name);
    }

    @Test
    public void theIxBridgeAnswersGetBaseDataFromTheLoggedInUser() throws Exception {
        openPayPage("web");

        // getBaseData answers with a JSON string, so it is parsed before its fields are compared.
        JSONObject base = new JSONObject(SdkFlow.ix().getBaseData());

        // "yy-web" is the key openPayPage built from the name "web".
        GameServer.Account account = GameServer.accounts.get("yy-web");
        assertEquals(account.token, base.getString("token"));
        assertEquals(account.username, base.getString("username"));
        assertEquals(account.uid, base.getString("userid"));
        // The page's gameUserid is matched against the account's cpToken, not its uid, which is
        // reported as userid.
        assertEquals(account.cpToken, base.getString("gameUserid"));
        assertEquals(SdkFlow.GAME_ID, base.getInt("gameid"));
    }

    @Test
    public void aSafetyPopupOtherThanCode3ClosesAndALinkNoAppOpensOnlyClosesIt() throws Exception {
        openPayPage("safe");

        // Any code other than 3 is expected to close the popup rather than show one.
        SdkFlow.ix().showSafetyDialog("{\"code\":2}");
        // The close is posted to the main looper, so it is idled before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With activity checking on, starting an intent that nothing resolves throws, which drives
        // the popup's no-app branch.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Code 3 carries a popupWindow whose button1 has an empty action with actionType "2", so
        // there is no app to open.
        SdkFlow.ix().showSafetyDialog("{\"code\":3,\"popupWindow\":{\"title\":\"Notice\",\"button1\":{\"text\":\"Open\",\"action\":\"\",\"actionType\":\"2\"}}}");
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.yxf_safe_bt_big).performClick();
        // The popup must still close even though its button could open nothing.
        assertFalse(popup.isShowing());
    }

    @Test
    public void shareToTimeLineHandsWeChatTheImageThroughTheAppsFileProvider() throws Exception {
        // The share hands out a content uri, so the file provider is prepared before the flow
        // starts.
        AppRun.freshFileProvider();
        openPayPage("share");
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // A package with that name is installed so that the share target counts as present.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        File image = new File(app.getCacheDir(), "shot.png");
        // The bytes are compared verbatim after the round trip, so their exact content only has to
        // survive it.
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 7});

        SdkFlow.ix().shareToTimeLine(image.getPath());

        Intent share = shadowOf(app).getNextStartedActivity();
        // The login and payment flow start other activities first, so intents are skipped until
        // the ACTION_SEND one.
        while (!Intent.ACTION_SEND.equals(share.getAction())) {
            share = shadowOf(app).getNextStartedActivity();
        }
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content scheme shows that the image is handed out through the provider rather than as
        // a file path.
        assertEquals("content", uri.getScheme());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            // Reading the uri back through the resolver proves the provider serves exactly the
            // bytes written to the cache file.
            assertArrayEquals(Files.readAllBytes(image.toPath()), in.readAllBytes());
        }
    }
}
