/*
 * Shows a web page inside a dialog, with a title bar, a close button that first steps back through
 * history, and a JavaScript bridge. showInstance keeps a single static instance, and show and
 * dismiss switch GameConfig2.logEnabled on and off. onCreate inflates the layout, wires the views,
 * positions the window according to settings.isCenter, and calls setupWebView. setupWebView
 * configures the WebView, sends WeChat, QQ and Alipay links to their apps, and when a page fails
 * to load it pings the host and reloads using a new host fetched by SdkConfigTask. After an
 * external payment app has been opened, needRetry allows scheduleCheckOrder to call the page's
 * onCheckOrder two seconds later, if the dialog has focus.
 */
package com.game.sdk.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.helper.Settings;
import com.dralato.release.boxlibrary.sdk.networkRoute.Base64Util;

import game.sdk.GameConfig2;
import game.sdk.GameSDKApi;
import app.sdk.login.ResultListener;
import app.sdk.login.Logger;
import app.sdk.login.PayStatus;
import app.sdk.login.ResultResponse;
import app.sdk.dialog.DialogLayoutManager;
import app.webbridge.JsBridge;
import sdk.core.ApiEndpoints;
import sdk.core.AppContext;
import sdk.core.AppLauncher;
import sdk.core.CustomWebChromeClient;
import sdk.core.ResourceUtils;
import sdk.core.ScreenUtils;
import sdk.core.SdkUtil;
import sdk.core.ToastUtil;
import sdk.logic.LoginManager;
import j.h.a.task.SdkConfigTask;
import com.dralato.release.boxlibrary.sdk.networkRoute.CheckHostApi;
import sdk.core.ExecutorHelper;

public class FloatWebDialog extends Dialog {

    public String logTag = "-----FloatWebDialog-----";
    /**
     * 当前显示的Dialog实例
     */
    public static FloatWebDialog instance;

    /**
     * Read in onStop: when it is false and the URL is the anti-addiction page, the login status is
     * reported; in every other case it is reset to false.
     */
    public static boolean antiAddictionShown;
    /**
     * 切换域名后是否需要重试查询下订单
     */
    public boolean needRetry = false;

    public Settings settings;

    /**
     * The page address; the host switch in onReceivedError rewrites it before reloading.
     */
    public String url;

    public TextView titleView;

    public RelativeLayout contentLayout;

    public WebView webView;

    public ImageView closeButton;

    public Activity activity;

    /**
     * Updated in onWindowFocusChanged; checkHandler runs the order check only while this is true.
     */
    public boolean hasWindowFocus = false;

    public KeyboardHeightListener keyboardHeightListener;

    public FloatWebDialog(Context context, String url, Settings settings) {
        super(context, ResourceUtils.getResourceId(context, "style", "FloatWebDialogTheme"));
        // The context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        this.activity = (Activity) context;
        this.url = url;
        this.settings = settings;
        instance = this;
    }

    /**
     * 显示Dialog的静态实例
     *
     * @param context
     * @param url   WebView显示的地址
     * @param settings 设置
     * @param isNewCraete 是否重新创建实例
     * @return
     */
    public static FloatWebDialog showInstance(Context context, String url, Settings settings, boolean isNewCraete) {
        // A dialog that is already showing is dismissed first so that only one is visible at a
        // time.
        if (FloatWebDialog.instance != null && FloatWebDialog.instance.isShowing()) {
            FloatWebDialog.instance.dismiss();
        }
        // When isNewCraete is false and an instance exists, that instance is shown again with its
        // old url and settings, and the new arguments are ignored.
        if (FloatWebDialog.instance == null || isNewCraete) {
            FloatWebDialog.instance = new FloatWebDialog(context, url, settings);
        }
        FloatWebDialog.instance.show();
        return FloatWebDialog.instance;
    }

    @Override
    public void show() {
        super.show();
        GameConfig2.logEnabled = true;
    }

    @Override
    public void dismiss() {
        try{
            super.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Runs even when super.dismiss throws, because that exception is caught above.
        GameConfig2.logEnabled = false;
    }

    public final void applyPosition()
    {
        // isCenter is a string compared against three values; any other value leaves the window as
        // the theme sizes it.
        if("true".equals(settings.isCenter)){
            //居中显示
            DialogLayoutManager.getInstance().applyDialogSize(getContext(), this, 20);
        }
        if("false".equals(settings.isCenter)) {
            //悬浮窗显示
            DialogLayoutManager.getInstance().applyBottomDock(this);
        }
        // The full-screen "protocol" mode also makes the title bar visible.
        if("protocol".equals(settings.isCenter)) {
            //悬浮窗显示,全屏
            DialogLayoutManager.getInstance().applyFullScreen(this);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void initViews()
    {
        titleView = findViewById(ResourceUtils.getResourceId(activity, "id", "tv_wx"));
        closeButton = findViewById(ResourceUtils.getResourceId(activity, "id", "iv_wx"));
        webView = findViewById(ResourceUtils.getResourceId(activity, "id", "wx"));
        contentLayout = findViewById(ResourceUtils.getResourceId(activity, "id", "rl_wx"));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When webView is null the click does nothing.
                if (webView != null) {
                    // 判断WebView是否能返回
                    if (webView.canGoBack()) {
                        // 如果可以，则goBack()
                        webView.goBack();
                    } else {
                        // 否则关闭弹窗
                        FloatWebDialog.this.dismiss();
                    }
                }
            }
        });
        // Orientation "s" restyles the title bar: visible, light grey background, empty title,
        // black text and a left-side close icon.
        if (TextUtils.equals(settings.orientation, "s")) {
            contentLayout.setVisibility(View.VISIBLE);
            int white = Color.parseColor("#EFEFEF");
            contentLayout.setBackgroundColor(white);
            titleView.setText("");
            titleView.setTextColor(ResourceUtils.getColorValue(activity, "yxf_sdk_black"));
            closeButton.setImageResource(ResourceUtils.getResourceId(activity, "drawable", "a_sdk_left_close"));

        }
    }
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public final void setupWebView()
    {
        if (ApiEndpoints.debugMode) {
            // debug模式启用webview调试
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Rounds the WebView corners with a 5dp radius outline, but only on API levels above
        // LOLLIPOP.
        if (settings.isClip && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.setClipToOutline(true);
            webView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                    outline.setRoundRect(rect, ScreenUtils.dp2px(activity, 5));
                }
            });
        }

        // WebView.resumeTimers resumes JavaScript and layout timers for all WebViews in the
        // process, not just this one.
        webView.resumeTimers();

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);

        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setDomStorageEnabled(true);

        // LOAD_NO_CACHE makes every page load come from the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置字体缩放
        webSettings.setTextZoom(100);

        JsBridge jsBridge = new JsBridge(activity, FloatWebDialog.this);
        jsBridge.attachWebView(webView);
        // Page scripts reach the bridge through the global JavaScript name "ix".
        webView.addJavascriptInterface(jsBridge, "ix");

        webView.setWebChromeClient(new CustomWebChromeClient(activity, true) {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                titleView.setText(s);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.getInstance().log(logTag, "shouldOverrideUrlLoading url : " + url);
                // Both the WeChat and QQ schemes are handed off only if
                // AppLauncher.isWeChatInstalled returns true; needRetry is set so the order can be
                // checked after the user returns.
                if (url.startsWith("weixin://") /*微信*/ || url.startsWith("mqqwpa://") /*QQ*/) {
                    // 判断微信是否安装
                    if (AppLauncher.isWeChatInstalled(activity)) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        activity.startActivity(intent);
                        needRetry = true;
                    } else {
                        ToastUtil.showToast(activity, "请先安装手机微信");
                    }
                    // 无论成功与否都返回true
                    return true;
                }

                // 支付宝scheme交由支付宝客户端处理
                if (isAlipayScheme(url)) {
                    try {
                        if (AppLauncher.isAlipayInstalled(activity)) {
                            // URI_INTENT_SCHEME parses intent-style URLs; setComponent(null) drops
                            // any component named in the URL, so the system picks the handling
                            // app.
                            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory("android.intent.category.BROWSABLE");
                            intent.setComponent(null);
                            activity.startActivity(intent);
                            needRetry = true;
                        } else {
                            if (webView != null) {
                                // Without Alipay installed, the WebView goes back, so the page
                                // that led to the link stays on screen.
                                webView.goBack();
                            }
                            ToastUtil.showToast(activity, "请先安装手机支付宝");
                        }
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The title bar is made visible on the Alipay mobile web page.
                if (url.contains("mclient.alipay.com")) {
                    // 支付宝wap页面显示标题栏
                    contentLayout.setVisibility(View.VISIBLE);
                }

                // Returning false lets the WebView load every other URL itself.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String s, Bitmap bitmap) {
                Logger.getInstance().log(logTag, "onPageStarted url : " + s);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // 当前域名不可用时获取新域名并重新加载, ping 在线程池中执行
                ExecutorHelper.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                if (!CheckHostApi.getInstance().ping(ApiEndpoints.fusHost, 4, 7)) {
                    new SdkConfigTask(2, new ResultListener<ResultResponse>() {
                        @Override
                        public void onFail(String msg) {
                            Logger.getInstance().log(logTag, "错误信息 = " + msg);
                            ToastUtil.showToast(AppContext.getAppContext(), "域名切换失败,请联系客服~");
                        }

                        @Override
                        public void onSuccess(ResultResponse data) {
                            // A blank result does nothing: no reload and no toast.
                            if (!SdkUtil.isBlank(data.getResult())) {
                                try {
                                    // Drops the first and last characters of the result and
                                    // Base64-decodes the rest into the new host name.
                                    String result = data.getResult().substring(1, data.getResult().length() - 1);
                                    String host = Base64Util.decode(result);
                                    // The old host must still be in ApiEndpoints.fusHost when url
                                    // is rewritten, which is why the global is only overwritten
                                    // afterwards; later requests then use the new host as well.
                                    url = url.replace(ApiEndpoints.fusHost, host);
                                    ApiEndpoints.fusHost = host;
                                    Logger.getInstance().log(logTag, "切换的域名=" + host);
                                    loadCurrentUrl();
                                } catch (Exception e) {
                                    Logger.getInstance().log(logTag, "错误信息 = " + e.toString());
                                    ToastUtil.showToast(AppContext.getAppContext(), "域名切换失败,请联系客服~");
                                }

                            }
                        }
                    }).execute();
                }
                }
                });
            }


            @Override
            public void onPageFinished(WebView view, String url) {
            }

        });

        // The first load starts only after the clients and the bridge are attached, so the first
        // page already has them.
        loadCurrentUrl();
    }

    public final void logSettings() {
        // A null orientation is replaced with an empty string before settings are logged and
        // compared.
        if (settings.orientation == null) {
            settings.orientation = "";
        }
        Logger.getInstance().log(logTag, String.format("initdata: url = %s 设置参数 = %s", url, settings.toString()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.getInstance().log(logTag, "onCreate");

        logSettings();

        getWindow();

        // 设置显示布局
        setContentView(ResourceUtils.getLayoutId(activity, "a_sdk_activity_float_webview"));
        // Watches the activity's content view rather than the dialog's, and registers its layout
        // listener as soon as it is constructed.
        keyboardHeightListener = new KeyboardHeightListener(activity);
        initViews();

        // 横版竖版不处理自定义位置
        if (!TextUtils.equals("h", settings.orientation) && !TextUtils.equals("s", settings.orientation))
        {
            View ll_wx = findViewById(ResourceUtils.getResourceId(getContext(), "id", "ll_wx"));
            ll_wx.post(new Runnable() {
                @Override
                public void run() {
                    applyPosition();
                }
            });
        }

        setCanceledOnTouchOutside(settings.canFinishTouchOutside);

        setupWebView();

    }


    /**
     * 按下系统 返回键 切换
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key walks back through web history first; when there is none and canCancel is
        // false, the key is consumed so the dialog stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                // 返回上个页面
                webView.goBack();
                return true;
            } else if (!settings.canCancel) {
                // 不可取消时拦截返回键
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
        // attach runs in onStart and release runs in onStop, so the layout listener is registered
        // only while the dialog is started.
        if (keyboardHeightListener != null) {
            keyboardHeightListener.attach();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (keyboardHeightListener != null) {
            keyboardHeightListener.release();
        }

        // A payment dialog reports PayStatus(0) to the game's listener each time it stops.
        if (settings.isPay && GameSDKApi.listener != null) {
            GameSDKApi.listener.onPayStatusChanged(new PayStatus(0));
        }

        //未标记已显示防沉迷界面时，关闭防沉迷页面后通知登录状态
        if(!antiAddictionShown && url.contains("/anti/addiction")){
            LoginManager.getInstance().onLoginStatus(GameSDKApi.getActivity(), 1);
        }else {
            antiAddictionShown=false;
        }

        // 悬浮窗模式下关闭后重新启用
        if ("false".equals(settings.isCenter)) {
            GameConfig2.sdkEnabled = true;
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger.getInstance().log(logTag, "hasFocus : " + hasFocus);
        hasWindowFocus = hasFocus;
    }

    // 监听可见区域高度变化，变化时重新布局
    public class KeyboardHeightListener {
        /**
         * First child of the activity's android.R.id.content, so this is the activity's own layout
         * root, not the dialog's.
         */
        public View contentView;
        /**
         * Starts at 0, so the first global layout always counts as a change and requests a layout.
         */
        public int lastHeight;

        public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                checkKeyboard();
            }
        };

        public KeyboardHeightListener(Activity activity) {
            FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
            contentView = content.getChildAt(0);
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);


            FrameLayout.LayoutParams frameLayoutParams =
                    (FrameLayout.LayoutParams) contentView.getLayoutParams();


        }

        public final void attach() {
            // Removing the listener first keeps it from being registered twice, including the
            // registration made in the constructor.
            release();
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

        public final void release() {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }

        public final int getVisibleHeight() {
            Rect rect = new Rect();
            contentView.getWindowVisibleDisplayFrame(rect);
            // Height of the window area left visible; it shrinks when the soft keyboard covers
            // part of the window, e.g. from 2000 to 1200.
            int usefulHeight = rect.bottom - rect.top;
            return usefulHeight;
        }

        public final void checkKeyboard() {
            int visibleHeight = getVisibleHeight();
            // requestLayout triggers another global layout, so skipping unchanged heights keeps
            // the relayout from repeating endlessly.
            if (visibleHeight == lastHeight) {
                return;
            }
            contentView.getRootView().getHeight();
            contentView.requestLayout();
            lastHeight = visibleHeight;

        }

    }

    //加载当前url
    public final void loadCurrentUrl() {

        // Loads the current value of url, which includes the new host after a domain switch.
        webView.loadUrl(this.url);
    }

    /**
     * 判断url是否为调起支付宝的scheme
     *
     * @param url
     * @return
     */
    public boolean isAlipayScheme(String url) {

        // "platformapi/startApp" and "platformapi/startapp" match on every API level; above M, the
        // two words anywhere in the URL also match, e.g. "platformapi/x?startApp" matches only
        // there.
        if (url.contains("platformapi/startApp")) {
            return true;
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && url.contains("platformapi") && url.contains("startApp")) {
            return true;
        }
        if (url.contains("platformapi/startapp")) {
            return true;
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && url.contains("platformapi") && url.contains("startapp")) {
            return true;
        }

        return false;

    }

    @SuppressLint("HandlerLeak")
    public Handler checkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive while the dialog has no focus are dropped, and needRetry stays
            // true.
            if (msg.what == 1 && hasWindowFocus) {
                // Calls the page's own onCheckOrder function, so the page refreshes the order
                // state itself.
                webView.loadUrl("javascript:onCheckOrder()");
                needRetry = false;
            }
        }
    };

    /**
     * 查询订单,解决部分三方app调起返回后,服务器订单没有刷新问题
     */
    public void scheduleCheckOrder() {
        if (needRetry) {
            // Two quick calls queue two messages; the first clears needRetry, but the second still
            // runs the check if the dialog has focus.
            checkHandler.sendEmptyMessageDelayed(1, 2000);
        }
    }
}
