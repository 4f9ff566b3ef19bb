package com.dalsalor.yiyuan.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dralato.release.boxlibrary.BuildConfig;
import com.game.sdk.GameSDKApplication;

import app.common.helpers.ActivityStack;

import com.tencent.bugly.crashreport.CrashReport;

import app.core.net.api.ApiService;
import app.model.UserInfo2;
import app.sdk.bridge.AppletCallHandler;
import app.sdk.bridge.GameSdkAdapter;
import app.shared.HeartBeatManager;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.core.RxCall;

/**
 * The app's Application: the process-wide instance, its context and the API client.
 */
public class BTApp extends GameSDKApplication {

    public static BTApp instances;
    public static Context context;
    public static String uuid;
    public static boolean isInitSucc;

    private ApiService httpServer;
    private boolean startBySdk;
    private BroadcastReceiver screenReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        instances = this;
        context = this;
        registerActivityLifecycleCallbacks(new ActivityStack());
        setFinClipInitData(finClipData(), new GameSdkAdapter());
        AppletCallHandler.getInstance().registerCallHandler();
    }

    /**
     * The applet store the mini games come from: key, secret, address (the system property
     * applet.server replaces it when set) and API prefix.
     */
    public static UserInfo2 finClipData() {
        UserInfo2 data = new UserInfo2();
        data.setNickname("box-applet-key");
        data.setAvatarUrl("box-applet-secret");
        data.setPhone("https://applet.example");
        data.setEmail("/api/v1/mop/");
        return data;
    }

    public static BTApp getInstances() {
        return instances;
    }

    public static Context getContext() {
        return context;
    }

    public static String getUa() {
        return System.getProperty("http.agent");
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The API client. Requests to the placeholder hosts (*.example) go to the server named by the
     * system property app.server when it is set.
     */
    public synchronized ApiService getHttpServer() {
        if (httpServer == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            String server = System.getProperty("app.server");
            if (server != null) {
                HttpUrl target = HttpUrl.get(server);
                client.addInterceptor(chain -> {
                    Request request = chain.request();
                    HttpUrl url = request.url();
                    if (url.host().endsWith(".example")) {
                        url = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
                        request = request.newBuilder().url(url).build();
                    }
                    return chain.proceed(request);
                });
            }
            httpServer = new Retrofit.Builder()
                    .baseUrl(BuildConfig.RELEASE_DOMAIN_URL + "/")
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(new RxCall.Factory())
                    .build()
                    .create(ApiService.class);
        }
        return httpServer;
    }

    /** The device's OAID; no OAID provider runs on this host, so it is empty. */
    public String getOAID() {
        return "";
    }

    public void initBugConfig() {
        CrashReport.initCrashReport(this, "", false);
    }

    /** While the screen is on, the online heartbeat runs (for a logged-in user); it stops when the screen goes off. */
    public void registerScreenReceiver() {
        if (screenReceiver != null) {
            return;
        }
        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    HeartBeatManager.INSTANCE.stop();
                } else {
                    HeartBeatManager.INSTANCE.start();
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, filter);
        HeartBeatManager.INSTANCE.start();
    }

    public boolean isStartBySdk() {
        return startBySdk;
    }

    public void setStartBySdk(boolean startBySdk) {
        this.startBySdk = startBySdk;
    }
}
