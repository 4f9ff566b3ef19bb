/*
 * Tests WXEntryActivity as opened by the intent that EntriesSteps.fromWeChat builds from a WeChat
 * request or response written into a Bundle. A show-message request with ext info starts the
 * splash screen through a deep link and keeps the ext in preferences. Pay responses are posted on
 * the EventBus as flags. In both tests the entry activity finishes afterwards.
 */
package com.welvezo.youxiaofu.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalsalor.yiyuan.main.splash.SplashActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AppConstants;
import app.common.helpers.PrefUtils;
import app.flags2.FlagHolder;
import start.EntriesSteps;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Either argument may be null; each non-null one writes its fields into the same extras, and
     * the built intent must target WXEntryActivity before the activity is created, started and
     * resumed.
     */
    private WXEntryActivity open(BaseReq req, BaseResp resp) throws Exception {
        Bundle extras = new Bundle();
        if (req != null) req.toBundle(extras);
        if (resp != null) resp.toBundle(extras);
        Intent intent = EntriesSteps.fromWeChat(app, extras);
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void showMessageOpensTheH5PageThroughTheSplashDeepLink() throws Exception {
        // The ext JSON carries the H5 address, which comes back as the path query parameter of the
        // splash deep link.
        String ext = "{\"weixinJumpToH5\":\"https://h5.example/event?id=3\",\"wxChannelKey\":\"wx7\"}";
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(new WXAppExtendObject(ext, (byte[]) null));
        WXEntryActivity entry = open(req, null);

        Intent splash = shadowOf(entry).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("youxiaofu", splash.getData().getScheme());
        assertEquals("qlbs", splash.getData().getHost());
        assertEquals("https://h5.example/event?id=3", splash.getData().getQueryParameter("path"));
        // The raw ext text is kept unchanged in preferences under WX_EXT_INFO_KEY.
        assertEquals(ext, PrefUtils.getString(app, AppConstants.WX_EXT_INFO_KEY, ""));
        assertTrue(entry.isFinishing());
    }

    /**
     * Collects, in posting order, the flag of each FlagHolder posted under the tag wx_pay_state.
     */
    public static class PayListener {
        final List<Boolean> results = new ArrayList<>();

        @Subscriber(tag = "wx_pay_state")
        public void onPayState(FlagHolder state) {
            results.add(state.getFlag());
        }
    }

    @Test
    public void payResultIsPostedOnTheBus() throws Exception {
        PayListener listener = new PayListener();
        EventBus.getDefault().register(listener);
        // An ERR_OK response and then an ERR_USER_CANCEL one are opened in turn, so the recorded
        // flags must be true, then false.
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        Activity entry = open(null, paid);
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        open(null, cancelled);
        // Unregistering stops the listener collecting anything posted later on the shared default
        // bus.
        EventBus.getDefault().unregister(listener);

        assertEquals(List.of(true, false), listener.results);
        assertTrue(entry.isFinishing());
    }
}
