/*
 * Starts BindGameAccountActivity through its companion start from a PhoneAuthActivity host. The
 * LoginData it receives carries a token and two account names, and binding runs against the
 * AppServer stub. With a token and the second account chosen, the screen is expected to finish and
 * UserManager to keep a login whose token starts with "tk_". With a null token, a toast is
 * expected instead, the screen stays open and no login is stored. Teardown logs out so stored
 * login data does not reach the next test.
 */
package com.dalsalor.yiyuan.main.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.manager.UserManager;
import com.welvezo.youxiaofuksyz01.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.app.AppServer;
import start.AppRun;

@RunWith(RobolectricTestRunner.class)
public class BindGameAccountActivityTest {

    private AppServer server;
    private final AppRun run = new AppRun();

    @Before
    public void start() throws Exception {
        server = AppServer.start();
    }

    @After
    public void stop() {
        server.stop();
        UserManager.Companion.getInstance().logout();
    }

    /**
     * run.next(host) returns the activity that host started, which here is the bind screen.
     */
    private Activity open(String token) throws Exception {
        LoginData login = new LoginData();
        login.setToken(token);
        login.setUserAccountList(List.of("knight01", "mage02"));
        Activity host = run.open(new Intent(run.app, PhoneAuthActivity.class));
        BindGameAccountActivity.Companion.start(host, login);
        return run.next(host);
    }

    @Test
    public void theChosenAccountIsBoundAndItsLoginKept() throws Exception {
        Activity screen = open("t1");
        ListView accounts = screen.findViewById(R.id.account_list);
        assertEquals(2, accounts.getCount());
        // Clicks the item at index 1, the second of the two accounts.
        shadowOf(accounts).performItemClick(1);
        screen.findViewById(R.id.bind_account).performClick();

        assertTrue(run.waitFor(screen::isFinishing));
        // The stored token has to differ from the "t1" passed in, so it must come from the bind
        // answer and not from the LoginData given to the screen.
        assertTrue(UserManager.Companion.getInstance().getLoginData().getToken().startsWith("tk_"));
    }

    @Test
    public void aRefusedBindingKeepsTheScreenAndShowsWhy() throws Exception {
        Activity screen = open(null);
        // Submits without choosing any account; the test only checks the refusal path.
        screen.findViewById(R.id.bind_account).performClick();

        assertTrue(run.waitFor(() -> ShadowToast.getLatestToast() != null));
        assertFalse(screen.isFinishing());
        assertNull(UserManager.Companion.getInstance().getLoginData());
    }
}
