/*
 * Turns this application into the host for a FinClip applet runtime: on creation it enables debug
 * mode and initialises the shared app context, and later, when user data arrives, builds and
 * starts the applet client. Data flows from setFinClipInitData through a guard into initFinClip,
 * which registers the extension API in the applet process, builds the capsule and UI styling,
 * fills a FinAppConfig from the UserInfo2 fields and then initialises FinAppClient. The init
 * result is reported back through mListener, which callers set with setFinClipInitCallBack before
 * starting init.
 */
package com.game.sdk;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;

import androidx.multidex.MultiDexApplication;

import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinAppProcessClient;
import com.syvonix.lib.applet.interfaces.FinCallback;
import com.syvonix.lib.applet.interfaces.IApi;
import com.game.sdk.finclip.LoadPager;

import game.sdk.GameConfig2;
import sdk.core.AppContext;
import app.model.UserInfo2;
import app.sdk.login.ActionCallback;
import app.sdk.delegate.SdkDelegate;
import app.sdk.bridge2.SdkApi;
import app.lifecycle.WebLifecycleLogger;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GameSDKApplication  extends MultiDexApplication {

    /**
     * Receives the outcome of the asynchronous client init; while it is null, results are silently
     * dropped, so it has to be set before setFinClipInitData to catch them.
     */
    public ActionCallback mListener = null;


    /**
     * 初始化sdk
     * @param application 必传对象
     */
    public static void init(Application application) {
        //开启debug模式
        GameConfig2.debugMode = true;

        //sdk依赖的上下文初始化
        AppContext.init(application);

        //--------初始化Fin和其他必要三方sdk----
        AppContext.initApplication(application);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The static init runs here for each process the application is started in, so the debug
        // flag and AppContext are ready before any other call.
        init(this);
    }

    /**
     * 初始化 finClip SDK 用户数据
     * @param userInfo
     */
    public void setFinClipInitData(UserInfo2 userInfo, SdkDelegate delegate){
        // A null user or an empty nickname returns without init and without calling the listener;
        // a null nickname would throw here instead, since isEmpty is called on it.
        if(userInfo == null || userInfo.getNickname().isEmpty()){
            return;
        }

        initFinClip(userInfo, delegate);
    }

    /**
     * Order matters: the extension API callback is registered and the UI config built before the
     * client is initialised, because both are consumed during init.
     */
    private void initFinClip(final UserInfo2 userInfo, SdkDelegate delegate) {

        //注册 fin 能够 webView 交互的扩展 API
        registerUiApi(delegate);

        //第2步 ： 设置ui配置参数
        FinAppConfig.UIConfig uiConfig = initFinClipIcon();

        //第3步 ： 设置基础配置参数
        FinAppConfig finAppConfig = new FinAppConfig.Builder()
                .setSdkKey(userInfo.getNickname())
                .setSdkSecret(userInfo.getAvatarUrl())
                .setApiUrl(userInfo.getPhone())
                .setApiPrefix(userInfo.getEmail())
                .setDebugMode(userInfo.isVerified())
                .setUiConfig(uiConfig)
                .setEncryptionType("SM")
                .setBindAppletWithMainProcess(false)
                .setMaxRunningApplet(1)
                .build();

        //第4步： finClip Client 的初始化
        FinAppClient.INSTANCE.init(this, finAppConfig, new FinCallback<Object>() {
            @Override
            public void onError(int p0, @Nullable String p1) {
                // Any init failure calls onStart on the listener; the error code and message are
                // not passed on.
                if (mListener != null){
                    mListener.onStart();
                }
            }

            @Override
            public void onProgress(int p0, @Nullable String p1) {

            }

            @Override
            public void onSuccess(@Nullable Object p0) {

                if (mListener != null){
                    mListener.onFinish();
                }
                // The lifecycle logger is attached only after a successful init, once the listener
                // has been told onFinish.
                FinAppClient.INSTANCE.getAppletApiManager().setAppletLifecycleCallback(new WebLifecycleLogger());
            }
        });

    }

    /**
     * Builds the applet UI config: closing, home, forward and feedback entries are hidden, and the
     * capsule gets fixed light and dark colours, icons and spacing.
     */
    private FinAppConfig.UIConfig  initFinClipIcon() {
        //第1步：初始化 ui配置类
        FinAppConfig.UIConfig uiConfig = new FinAppConfig.UIConfig();
        //第2步：设置胶囊上面两个按钮的样式
        //隐藏小程序自带关闭按钮
        uiConfig.setHideNavigationBarCloseButton(true);
        //隐藏返回首页
        uiConfig.setHideBackHome(true);
        //隐藏转发
        uiConfig.setHideForwardMenu(true);
        //隐藏投诉与反馈
        uiConfig.setHideFeedbackAndComplaints(true);
        //拉起官方提供的三点菜单面板
        uiConfig.setMoreMenuStyle(1);
        //第3步：统一设置胶囊样式
        FinAppConfig.UIConfig.CapsuleConfig capsuleConfig = new FinAppConfig.UIConfig.CapsuleConfig();
        //设置胶囊尺寸与padding的样式
        capsuleConfig.capsuleWidth = 0;
        capsuleConfig.capsuleHeight = 0;
        capsuleConfig.capsuleRightMargin = 15;
        //设置胶囊的边角
        capsuleConfig.capsuleCornerRadius = 15.50f;
        //设置胶囊的边框的宽度
        capsuleConfig.capsuleBorderWidth = 0.5f;
        //设置胶囊的背景色
        capsuleConfig.capsuleBgLightColor = Color.BLACK;
        capsuleConfig.capsuleBgDarkColor = Color.WHITE;
        //设置胶囊的边框颜色
        capsuleConfig.capsuleBorderLightColor = Color.parseColor("#88ffffff");
        capsuleConfig.capsuleBorderDarkColor = Color.parseColor("#a5a9b4");
        //设置三点icon样式
        capsuleConfig.moreLightImage = R.mipmap.a_sdk_more_light;
        capsuleConfig.moreDarkImage = R.mipmap.a_sdk_more_dark;
        //三点icon宽度
        capsuleConfig.moreBtnWidth = 25;
        capsuleConfig.moreBtnLeftMargin = 11;

        //设置关闭icon样式
        capsuleConfig.closeLightImage = R.mipmap.a_sdk_close_light;
        capsuleConfig.closeDarkImage = R.mipmap.a_sdk_close_dark;
        capsuleConfig.closeBtnWidth = 25;
        capsuleConfig.closeBtnLeftMargin = 9;

        //设置中间竖线样式
        capsuleConfig.capsuleDividerLightColor = Color.parseColor("#88ffffff");
        capsuleConfig.capsuleDividerDarkColor = Color.parseColor("#a5a9b4");

        //将胶囊按钮样式设置到uiconfig中
        uiConfig.setCapsuleConfig(capsuleConfig);
        //设置loading样式
        uiConfig.setLoadingLayoutCls(LoadPager.class);

        return uiConfig;
    }

    /**
     * 注册 finClip Bridge 能够 webView 交互的扩展 API
     * @param delegate
     */
    private void registerUiApi(SdkDelegate delegate){
        // Only the applet process gets the callback; in any other process this method does
        // nothing.
        if (FinAppClient.INSTANCE.isFinAppProcess(this)){
            FinAppProcessClient.INSTANCE.setCallback(
                    new FinAppProcessClient.Callback() {
                        @NotNull
                        @Override
                        public List<IApi> getRegisterExtensionApis(@NotNull Activity activity){
                            //sdk 进程间 自定义调用的 API 通信实现
                            ArrayList<IApi> apis = new ArrayList<>();
                            // A fresh SdkApi is created for each activity that asks, each wired to
                            // the delegate passed into setFinClipInitData.
                            apis.add(new SdkApi(activity,delegate));
                            return apis;
                        }

                        @Nullable
                        @Override
                        public List<IApi> getRegisterExtensionWebApis(@NotNull Activity activity){
                            // Returns null, so no web-side extension APIs are registered.
                            return null;
                        }
                    });
        }

    }


    public void setFinClipInitCallBack(ActionCallback listener) {
        mListener = listener;
    }
}
