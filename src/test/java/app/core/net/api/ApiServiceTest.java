/*
 * Checks that the app's HTTP service reaches the local test server, which AppServer starts before
 * each test and stops after. Two device-init calls with the same androidId must return the same
 * guest id; once the server's handler for appdevice/init is replaced with one returning null, the
 * call fails with an HttpException.
 */
package app.core.net.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.init.AppDeviceInitBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import retrofit2.HttpException;
import server.app.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void callsReachTheServerNamedByAppServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("androidId", "device-a");
        ApiService api = BTApp.getInstances().getHttpServer();
        // blockingFirst waits on the test thread for the first emitted response.
        BaseDataModel<AppDeviceInitBean> first = api.initAppDevice(BasePresenter.createRequestBody(params)).blockingFirst();
        BaseDataModel<AppDeviceInitBean> again = api.initAppDevice(BasePresenter.createRequestBody(params)).blockingFirst();
        assertTrue(first.isSuccess());
        assertEquals(first.getData().getGuestid(), again.getData().getGuestid());

        // materialize turns the error into a notification, so blockingFirst hands it back instead
        // of throwing.
        server.on("appdevice/init", call -> null);
        Throwable error = api.initAppDevice(BasePresenter.createRequestBody(params)).materialize().blockingFirst().getError();
        assertTrue(error instanceof HttpException);
    }
}
