/*
 * Tests the floating ball that FloatManager shows over a game page. An sdkInit call through the
 * SDK bridge adds the ball to the page's content view, and its icon and minimise button toggle a
 * side panel. A vertical drag that starts on the ball moves the ball down. Both tests go through
 * FloatManager.getInstance().
 */
package game.sdk.app.miniapp.floatview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.game.sdk.finclip.customFloat.FloatLinearLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.sdk.bridge2.SdkApi;
import app.sdk.bridge2.SdkFlow;

@RunWith(RobolectricTestRunner.class)
public class FloatManagerTest {

    /**
     * Ends any SDK session a test opened through SdkFlow, so the next test starts signed out.
     */
    @After
    public void signOut() {
        SdkFlow.signOut();
    }

    @Test
    public void sdkInitShowsTheFloatBallWhoseIconOpensAndItsButtonsCloseThePanelUntilTheNextTap() throws Exception {
        Activity page = SdkFlow.start();
        SdkApi api = SdkFlow.miniGame(page, "yy-float");

        // After sdkInit with a game id and an app id, the ball is expected in place without any
        // further call.
        SdkFlow.call(api, "sdkInit", new JSONObject().put("gameId", SdkFlow.GAME_ID).put("YG_APPID", "yg-app-1"));

        View ball = FloatManager.getInstance().floatView;
        // The ball must hang directly under the page's android.R.id.content view.
        assertSame(page.getWindow().getDecorView().findViewById(android.R.id.content), ball.getParent());
        View panel = ball.findViewById(id(page, "mini_game_left_float_icon"));
        ball.findViewById(id(page, "mini_game_float_icon")).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The minimise button hides the panel, and the next icon tap shows it again.
        ball.findViewById(id(page, "ll_mini_game_left_minimum")).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        ball.findViewById(id(page, "mini_game_float_icon")).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void theBallFollowsADragStraightDownThatStartsOnItsIcon() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The manager is marked detached before initView and attachToActivity so the ball is
        // attached to this new page; idling the looper then lets posted layout work run before its
        // top is read.
        FloatManager.getInstance().markDetached();
        FloatManager.getInstance().initView(page);
        FloatManager.getInstance().attachToActivity(page);
        shadowOf(Looper.getMainLooper()).idle();
        FloatLinearLayout ball = FloatManager.getInstance().floatView;
        int top = ball.getTop();

        // The gesture starts at 20,20 inside the ball and moves straight down to y 60 and then 100
        // with x fixed, so only a vertical move can change its position.
        ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 20, 60, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 20, 100, 0));

        assertTrue(ball.getTop() > top);
    }

    /**
     * Looks an id up by resource name in the page's package; getIdentifier returns 0 when no such
     * id exists.
     */
    static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}
