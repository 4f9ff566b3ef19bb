/*
 * Submits VerifyIDActivity's name and ID-number form. A well-formed pair sent to the AppServer
 * stub is expected to finish the activity and mark the shared UserData as authenticated. The test
 * reads isAuth from the same instance it handed to UserManager. A five-digit number must be
 * refused while the form is still on screen: the second test starts no server, the activity stays
 * open and the user stays unauthenticated. Teardown signs out through SdkFlow.
 */
package com.dalsalor.yiyuan.main.user.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.manager.UserManager;
import com.welvezo.youxiaofuksyz01.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.sdk.bridge2.SdkFlow;
import server.app.AppServer;

@RunWith(RobolectricTestRunner.class)
public class VerifyIDActivityTest {

    @After
    public void signOut() {
        SdkFlow.signOut();
    }

    @Test
    public void aValidNameAndIdNumberVerifyTheUser() throws Exception {
        AppServer.start();
        UserData user = new UserData();
        UserManager.Companion.getInstance().setUserData(user);
        VerifyIDActivity activity = Robolectric.buildActivity(VerifyIDActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.verify_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.verify_id_number)).setText("11010519491231002X");
        activity.findViewById(R.id.verify_submit).performClick();
        // Blocks until the activity is finishing, which the test expects to happen after a
        // successful verification.
        SdkFlow.await(activity::isFinishing);

        assertTrue(user.isAuth());
    }

    @Test
    public void aMalformedIdNumberIsRefusedBeforeAnyRequest() {
        UserData user = new UserData();
        UserManager.Companion.getInstance().setUserData(user);
        VerifyIDActivity activity = Robolectric.buildActivity(VerifyIDActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.verify_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.verify_id_number)).setText("12345");
        activity.findViewById(R.id.verify_submit).performClick();

        assertFalse(activity.isFinishing());
        assertFalse(user.isAuth());
    }
}
