/*
 * Runs the launch screen. After the protocol dialog is accepted, it resolves the channel and
 * device id, starts the third-party SDKs and the init view model, and then either opens the main
 * screen or fetches and shows a splash ad. Control passes through presenter callbacks
 * (getProtocolVersion, updateChannel, getAD, getADError) and LiveData observers, each step calling
 * the next: onProtocolConfirmed, loadDeviceInfo, initAppAndViewModel, setIsInitSucc, afterInit,
 * handleAd. Ad exits (tap, swipe, shake, skip, countdown, video end) meet in handleAdClick or
 * jumpMain, which share adData, deepLinkUri and hasJumped.
 */
package com.dalsalor.yiyuan.main.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiBean;
import com.dalsalor.yiyuan.bean.init.AppDeviceInitBean;
import com.dalsalor.yiyuan.bean.init.InitModel;
import com.dalsalor.yiyuan.bean.protcol.ProtocolBean;
import com.dalsalor.yiyuan.bean.splash.ADData;
import com.dalsalor.yiyuan.custom.dkplayer.banner.BannerCardVideoView;
import com.dalsalor.yiyuan.databinding.ActivitySplashBinding;
import com.dalsalor.yiyuan.dialog.SplashTipDialog;
import com.dalsalor.yiyuan.help.EmojiTagManager;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity;
import com.dalsalor.yiyuan.main.helper.SdkFloatHelper;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.dalsalor.yiyuan.main.home.viewmodel.InitViewModel;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.dalsalor.yiyuan.manager.ChannelManager;
import com.dalsalor.yiyuan.manager.GrowingManager;
import com.dalsalor.yiyuan.manager.InitDataManager;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.manager.UUIDManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dueeeke.videoplayer.player.VideoView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.qiyukf.unicorn.api.Unicorn;
import com.welvezo.youxiaofuksyz01.R;

import app.analytics.AppConstants;
import app.base.sdk.analytics.SdkInitializer;
import sdk.core.ToastUtil;
import app.core.net.api.ApiService;
import app.base.common.data.AppDataManager;
import app.common.helpers.AppSettings;
import app.common.helpers.DensityUtils;
import app.common.helpers.EmojiResourceManager;
import app.common.helpers.LogUtils;
import app.common.helpers.PrefUtils;
import app.common.helpers.StringUtils2;
import j.c.c.s.base64.Base64Util2;
import app.download.listener.EmojiDownloadListener;
import app.base.common.module.download.DownloadDatabase;
import app.download.EmojiDownloadTask;
import app.base.common.module.download.track.report.ExposureTracker;
import app.base.common.module.splash.presenter.SplashPresenter;
import app.base.common.module.splash.view.SplashView;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 启动页面
 */
public class SplashActivity extends BaseActivity implements SplashView, SensorEventListener {

    /**
     * Shared handler on the main looper, used to hide the SDK tip 2000 ms after showSplashLogo
     * shows it.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Inflated in onCreate, so every view access in this class assumes onCreate has already run.
     */
    public ActivitySplashBinding binding;
    /*---------------------------Presenter------------------------------*/
    public SplashPresenter presenter;
    /*---------------------------Sensor------------------------------*/
    public SensorManager sensorManager;
    /**
     * Fetched in registerShakeSensor together with sensorManager, so it is non-null only when the
     * shake interaction was set up.
     */
    public Vibrator vibrator;
    /**
     * Set on the first strong shake and never cleared, so one activity instance reacts to at most
     * one shake.
     */
    public boolean shakeTriggered = false;
    /*---------------------------滑动检测------------------------------*/
    public float touchStartY = 0f;
    /*---------------------------广告样式处理------------------------------*/

    public ADData adData; // 当前广告数据
    /*---------------------------其他参数------------------------------*/
    public Uri deepLinkUri; // 深度链接进来的 Uri
    /**
     * Created only by startCountdown for image ads. The skip button and onDestroy cancel it so it
     * cannot call jumpMain afterwards.
     */
    public CountDownTimer countDownTimer;
    /*---------------------------提示控制------------------------------*/
    public Runnable hideSkipRunnable = new Runnable() {
        @Override
        public void run() {
            // Each visibility change in this class is mirrored to VdsAgent right after it is
            // applied.
            TextView tvSkip = binding.tvSdkTip;
            tvSkip.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvSkip, View.GONE);
        }
    };
    /**
     * Disposed and cleared in onDestroy when set.
     */
    public Disposable disposable = null;

    /**
     * Set only by the link branches of handleAdClick before they start their own screens, so a
     * later jumpMain from the countdown or the video listener returns early; jumpMain itself does
     * not set it.
     */
    public boolean hasJumped = false; // 用于防止重复跳转

    @Override
    public void initViewProperty() {
    }

    /**
     * 初始化三方库
     */
    public final void initThirdPartySdks() {
        // Initialises the download database before the remaining SDKs start.
        initPrivacyPolicy();
        // 获取 OAID
        ((BTApp) BTApp.getContext()).getOAID();
        NimManager.Companion.getInstance().init();
        // 七鱼SDK初始化
        Unicorn.initSdk();
        AppSettings.init(this);
        // APP BUG 配置
        ((BTApp) BTApp.getContext()).initBugConfig();
        BTApp.getInstances().registerScreenReceiver();
        // GrowingIO 初始化
        GrowingIO.startWithConfiguration(BTApp.getInstances(),
                new Configuration().trackAllFragments().setRequireAppProcessesEnabled(false)
                        .setUploadExceptionEnable(false)
                        .setDebugMode(false));
    }

    /*---------------------------注册震动感应器------------------------------*/

    public final void registerShakeSensor() {
        // Registers this activity as the accelerometer listener at normal delay; onStop
        // unregisters it. Called only for interaction type 1.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /*---------------------------展示Logo------------------------------*/

    public final void showSplashLogo() {
        // SDK 直链进入时使用对应的 Logo
        if (isSdkDeepLink()) {
            // SDK launches get their own logo plus a tip that hides itself after 2000 ms through
            // hideSkipRunnable.
            binding.ivLogo.setImageResource(R.mipmap.sdk_jump_to_app_splash);
            // 显示提示，2 秒后隐藏
            TextView tvSkip = binding.tvSdkTip;
            tvSkip.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvSkip, View.VISIBLE);
            mainHandler.postDelayed(hideSkipRunnable, 2000);
        } else {
            // Normal launches use the default logo and keep the tip hidden.
            binding.ivLogo.setImageResource(R.mipmap.ic_splash);
            // 隐藏提示
            TextView tvSkip = binding.tvSdkTip;
            tvSkip.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvSkip, View.GONE);
        }
    }

    /*---------------------------设置交互------------------------------*/

    /**
     * 上滑屏幕
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setSwipeUpListener(View view) {
        view.setOnTouchListener((v, event) -> {
            if (event != null) {
                float currentY;
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        // Records where the finger went down; the upward distance is measured from
                        // here.
                        touchStartY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Lifting the finger resets the start point so the next gesture begins
                        // fresh.
                        touchStartY = 0f;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentY = event.getY();
                        // Y grows downward, so start minus current is the upward distance. For
                        // example, down at 800 px and a move to 770 gives 30 > 20, which counts as
                        // a swipe up. Resetting the start to 0 stops repeats in the same gesture,
                        // since 0 - y exceeds 20 only for y below -20.
                        if (touchStartY - currentY > 20) {
                            touchStartY = 0f;
                            handleAdClick();
                            return true;
                        }
                        break;
                    default:
                        break;
                }
            }
            // Returning true consumes every event, so the view's own touch handling, including any
            // click listener on it, never runs.
            return true;
        });
    }

    /*---------------------------设置广告------------------------------*/

    /**
     * 播放开屏视频
     */
    public final void showVideoAd(ADData data) {
        // 上报上屏
        trackAdEvent(data);

        // Shows the skip area for video ads. No countdown runs for them, so apart from a click the
        // ways out are skip or the end of playback.
        LinearLayout llContent = binding.llSkip;
        llContent.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(llContent, View.VISIBLE);
        ViewGroup.LayoutParams params = binding.tvSkipText.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) params;
            // Drops the end margin of the skip text, but only when its parent uses LinearLayout
            // parameters.
            lp.setMarginEnd(0);
            binding.tvSkipText.setLayoutParams(params);
        }
        // 创建播放器
        BannerCardVideoView videoView = new BannerCardVideoView(this);
        // Clears the container first so repeated calls keep a single player.
        binding.videoContainer.removeAllViews();
        binding.videoContainer.addView(videoView);
        videoView.setScaleType(5);
        videoView.setVideoUrl(data.getVideoUrl());
        videoView.setThumb(data.getImage());
        videoView.setOnClickListener(v -> handleAdClick());
        // 播放出错或结束后跳转主页
        videoView.setStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // An error or reaching the end both leave for the main screen; any other state is
                // ignored.
                if (playState == VideoView.STATE_ERROR || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                    jumpMain();
                }
            }

            @Override
            public void onPlayerStateChanged(int playerState) {
            }
        });
    }

    /**
     * 获取手机屏幕类型
     */
    @NonNull
    public final String getScreenRatioType() {
        // Buckets height/width. For example, 1920x1080 gives 1.778 → "1", 2160x1080 gives 2.00 →
        // "2", and 2340x1080 gives about 2.17 → "3". A zero width with a positive height gives
        // infinity, so "3".
        int height = DensityUtils.getScreenHeight(this);
        int width = DensityUtils.getScreenWidth(this);
        double ratio = (double) height / width;

        if (ratio <= 1.78) {
            return "1";
        } else if (ratio > 1.78 && ratio <= 2.00) {
            return "2";
        } else if (ratio > 2.00) {
            return "3";
        } else {
            // Reached only when the ratio is NaN, as with zero width and zero height, and then
            // falls back to "1".
            return "1";
        }
    }

    /*---------------------------复合操作------------------------------*/

    /**
     * 广告点击处理（跳转+上报）
     */
    public final void handleAdClick() {
        // Without a loaded ad, a click only reports the show event with no data and leaves for the
        // main screen.
        if (adData == null) {
            trackAdEvent(null);
            jumpMain();
            return;
        }

        String jumpUrl = adData.getJumpurl();
        int linkType = adData.getLinkType();

        // Linked ads report the code-2 splash event before jumping; link type 0 is not reported
        // here.
        if (linkType != 0) {
            GrowingManager.Companion.track(new GrowingManager.SplashEvent(2, adData));
        }

        TrackData trackData = buildTrackData(adData);

        // Each link branch opens the main screen first and the target second, so the target sits
        // above the main screen, and then closes this activity. Link type 0 and unknown types do
        // nothing here, leaving the countdown or the video to end the screen.
        switch (linkType) {
            case 1:
                hasJumped = true;
                MainActivity.jump(this, deepLinkUri);
                GameTopicActivity.Companion.jump(this, jumpUrl, trackData);
                finish();
                break;

            case 2:
                hasJumped = true;
                MainActivity.jump(this, deepLinkUri);
                // The jump URL must be a decimal integer here, since Integer.parseInt throws
                // otherwise.
                GameInfoActivity.jump(this, Integer.parseInt(jumpUrl), trackData);
                finish();
                break;

            case 3:
                hasJumped = true;
                MainActivity.jump(this, deepLinkUri);
                WebActivity.jump(this, jumpUrl, trackData);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 上报开屏事件
     */
    public final void trackAdEvent(ADData adData) {
        // Every show report, and every report for a missing ad, goes through here with event code
        // 3; adData may be null.
        GrowingManager.Companion.track(new GrowingManager.SplashEvent(3, adData));
    }

    /*---------------------------广告内容加载------------------------------*/

    /**
     * 图片广告
     *
     * @param imageUrl 加载广告图片
     */
    public final void loadAdImage(String imageUrl) {
        // skipMemoryCache(true) bypasses the in-memory cache, so the image is decoded afresh each
        // time. Glide.with(this) ties the request to this activity's lifecycle.
        Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .skipMemoryCache(true)
                .into(new BitmapImageViewTarget(binding.ivAd) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        binding.ivAd.setImageBitmap(resource);
                    }
                });
    }

    public final void handleAd(ADData adData) {
        // Link type 0 goes straight to the main screen and then reports the show, without setting
        // up any ad UI.
        if (adData.getLinkType() == 0) {
            jumpMain();
            trackAdEvent(adData);
            return;
        }
        binding.setAdData(adData);
        // Must be stored before setupClickListener, which reads the field rather than a parameter.
        this.adData = adData;

        reportAdShow(adData);

        setupInteraction(adData);

        // Video ads (interaction type 4) swap the countdown and full-area click for the player's
        // own click and state listeners.
        if (adData.getInteractionType() == 4) {
            showVideoAd(adData);
            return;
        }

        startCountdown(adData);

        setupClickListener();
    }

    public final void initAppAndViewModel() {
        // Reads the stored UUID before the SDKs start, then publishes it on BTApp.
        String uuid = UUIDManager.Companion.getInstance().getUuid();
        initThirdPartySdks();
        BTApp.uuid = uuid;
        AppDataManager.getInstance().init();
        SdkInitializer.init(getApplication(), true);
        // onCreate already creates and attaches a presenter, so this branch only matters if the
        // field has been cleared.
        if (presenter == null) {
            presenter = new SplashPresenter();
            presenter.attachView(this);
        }

        InitViewModel viewModel = new ViewModelProvider(this).get(InitViewModel.class);
        // The init result feeds setIsInitSucc, which continues to afterInit; both observers are
        // bound to this activity's lifecycle.
        viewModel
                .getData()
                .observe(this, this::setIsInitSucc);

        viewModel.loadInit(false);

        viewModel.getEmojiResult()
                .observe(this, this::handleEmojiPack);

        // 下载表情包
        viewModel.downloadEmojiPack();
    }

    /*---------------------------协议------------------------------*/

    @SuppressLint("CheckResult")
    public final void showProtocolDialog(ProtocolBean protocolBean) {
        // The dialog's confirm callback continues the startup chain; without confirmation nothing
        // past this point runs.
        SplashTipDialog.show(protocolBean, this, v -> {
            onProtocolConfirmed();
        });
    }

    /**
     * 初始化完成
     */
    public final void afterInit() {
        presenter.onInitFinished();
        GrowingManager.Companion.track(new GrowingManager.SplashEvent(1, null));
        // Must run after setIsInitSucc has stored the InitModel, which this check reads.
        checkAppVersionUpgrade();

        // When no ad should be shown, opens the main screen directly without consulting hasJumped.
        if (!presenter.shouldShowAd()) {
            MainActivity.jump(this, deepLinkUri);
            finish();
        } else {
            // 按屏幕比例请求广告
            presenter.requestAd(getScreenRatioType());
            InitDataManager.Companion.refresh();
        }
    }

    public boolean deepLinkJump(Activity act) {
        // Returns true and records the Uri only when the intent carries data; a null activity or
        // intent gives false.
        if (act == null) return false;
        Intent intent = act.getIntent();
        if (intent == null) return false;
        Uri uri = intent.getData();
        if (uri != null) {
            deepLinkUri = uri;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void getAD(ADData adData) {
        if (adData != null) {
            TrackStackHelper.INSTANCE.setScreenTemplate(adData.getScreenTemplate());
            handleAd(adData);
        } else {
            // A null ad is handled like an error: a report with no data, then the main screen.
            trackAdEvent(null);
            jumpMain();
        }
    }

    @Override
    public void getADError(String msg) {
        trackAdEvent(null);
        jumpMain();
    }

    @Override
    public void getProtocolVersion(ProtocolBean protocolBean) {
        showProtocolDialog(protocolBean);
    }

    public void jumpMain() {
        if (hasJumped) {
            return;
        }
        MainActivity.jump(this, deepLinkUri);
        finish();
    }

    @Override
    public void initData() {
    }

    public final void checkAppVersionUpgrade() {
        // Runs once per stored marker. When the pref "last_app_version" already holds 52 it
        // returns; otherwise it writes 52 and resets the upgrade prompt flags. For example, a
        // first run reads the default -1, writes 52 and applies the reset, and the next launch
        // returns early. With no InitModel nothing is written, so the check repeats on the next
        // launch.
        InitModel initModel = InitDataManager.Companion.getInitModel();
        if (initModel != null) {

            int lastAppVersionCode = PrefUtils.getInt(this,
                    "last_app_version", -1);
            if (lastAppVersionCode == 52) {
                return;
            }
            PrefUtils.putInt(this,
                    "last_app_version", 52);

            // Jump types 1 and 3 clear the market-jump flag. Type 2 restarts the dialog interval
            // at the current time and marks it closed and not clicked. Other types change nothing.
            switch (initModel.getJumpType()) {
                case 1:
                case 3:
                    PrefUtils.putBoolean(this, AppConstants.KEY_CHECK_APP_UPGRADE_JUMP_MARKET, false);
                    break;
                case 2:
                    PrefUtils.putLong(this,
                            AppConstants.KEY_CHECK_APP_UPGRADE_DIALOG_SHOW_INTERVAL, System.currentTimeMillis());
                    PrefUtils.putBoolean(this,
                            AppConstants.KEY_CHECK_APP_UPGRADE_DIALOG_CLOSE, true);
                    PrefUtils.putBoolean(this,
                            AppConstants.KEY_CHECK_APP_UPGRADE_DIALOG_CLICK, false);
                    break;
                default:
                    break;
            }
        }
    }

    @SuppressLint("CheckResult")
    public final void requestAppInfo() {
        // Sends an appId entry plus the common parameters. Both callbacks are empty, so the
        // response and any error are discarded.
        Map<String, Object> params = new HashMap<>();
        params.put("appId", "");
        ApiService httpServer = BTApp.getInstances().getHttpServer();
        BasePresenter.addCommonParams(params);
        httpServer.checkContentType(params).subscribe(
                address -> {

                },
                e -> {

                });
    }

    /**
     * 广告点击区域
     */
    public final void setupClickListener() {
        // Full-area ads route taps on the bound click target to handleAdClick; otherwise the
        // listener is removed. Reads this.adData, so handleAd must set that field first.
        if (adData.isFullClickType()) {
            binding.setAdClickListener(v -> handleAdClick());
        } else {
            binding.setAdClickListener(null);
        }
    }

    /**
     * 5秒倒计时
     */
    public final void startCountdown(ADData adData) {
        trackAdEvent(adData);
        String imageUrl = adData.getImage();

        // The ad image, skip area and timer appear only when the ad has an image URL; with an
        // empty one nothing is shown and no timer starts.
        if (!TextUtils.isEmpty(imageUrl)) {
            loadAdImage(imageUrl);
            binding.ivAd.setVisibility(View.VISIBLE);

            LinearLayout llContent = binding.llSkip;
            llContent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llContent, View.VISIBLE);
            // Five-second timer that ticks once a second.
            countDownTimer = new CountDownTimer(5000, 1000) {
                private int countDown = 4;

                @Override
                @SuppressLint("SetTextI18n")
                public void onTick(long millisUntilFinished) {
                    // Each tick lowers the counter from 4, so the label reads 3, 2, 1, 0. The tick
                    // that reaches 0 calls jumpMain, and onFinish does nothing.
                    countDown--;
                    binding.tvCountdown.setText("" + countDown);
                    if (countDown == 0) {
                        jumpMain();
                    }
                }

                @Override
                public void onFinish() {
                }
            }.start();

        }
    }

    /**
     * 摇一摇
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[SensorManager.DATA_X];
        float y = event.values[SensorManager.DATA_Y];
        float z = event.values[SensorManager.DATA_Z];

        // A reading above 15 on any axis counts as a shake; gravity alone is about 9.8, so a phone
        // at rest stays below it. The flag lets only the first shake vibrate for 500 ms and fire
        // handleAdClick.
        if ((Math.abs(x) > 15 || Math.abs(y) > 15 || Math.abs(z) > 15) && !shakeTriggered) {
            shakeTriggered = true;
            vibrator.vibrate(500);
            handleAdClick();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /*---------------------------渠道处理------------------------------*/

    @Override
    public void updateChannel(String channel, int updateFlag) {
        // An empty channel is ignored; a non-empty one is persisted and handed to ChannelManager.
        if (!StringUtils2.isEmpty(channel)) {
            PrefUtils.putString(AppConstants.APP_CHANNEL, channel);
            ChannelManager.Companion.getInstance().setChannel(channel);
        }
        // Flag 0 stores the protocol as confirmed, so later launches skip requestChannel in
        // onProtocolConfirmed.
        if(updateFlag == 0) {
            PrefUtils.putBoolean(AppConstants.SP_BOOL_IS_PROTOCOL_CONFIRMED, true);
        }
        // Continues to device setup whatever the channel.
        loadDeviceInfo();
    }

    /*---------------------------埋点上报------------------------------*/

    /**
     * 构建广告的埋点数据
     */
    public final TrackData buildTrackData(ADData adData) {
        // A null ad gives null tracking data, which callers pass on unchanged.
        if (adData == null) {
            return null ;
        }
        // Builds an empty record, then fills title, id and interaction type as strings.
        TrackData trackData = TrackData.newBuilder().build();
        trackData.setTitle(adData.getTitle());
        trackData.setId(String.valueOf(adData.getId()));
        trackData.setInteractionType(String.valueOf(adData.getInteractionType()));
        return trackData;
    }

    /**
     * 上报广告上屏
     */
    public final void reportAdShow(ADData adData) {
        // Only link type 2 carries a game id in its jump URL, the same value handleAdClick parses
        // for the game page.
        String gameId = adData.getLinkType() == 2 ? adData.getJumpurl() : null;
        ExposureTracker.report(buildTrackData(adData), gameId, null);
    }

    public final void handleEmojiPack(BaseDataModel<OnLineEmojiBean> data) {
        if (data.isSuccess()) {
            if (data.getData() != null && EmojiResourceManager.getInstance().canDownloadEmoji(data.getData())) {
                // The decoded pack URL becomes the download path, while the encoded value is
                // passed to the task as well.
                String path = new String(Base64Util2.decode(data.getData().getPackUrl()));
                new EmojiDownloadTask(path, data.getData().getPackName(), data.getData().getPackUrl(), new EmojiDownloadListener()).execute();
            } else {
                LogUtils.info("downloadEmoji", "无需下载表情包资源");
            }
            // Tags are saved whenever data exists, even when the pack itself is not downloaded.
            if (data.getData() != null) {
                EmojiTagManager.getINSTANCE().saveEmojiTags(data.getData().getDataList());
            }
        } else {
            // A failed response only shows its message as a toast.
            ToastUtil.showToast(this, data.getMessage());
        }
    }

    public final void setIsInitSucc(InitModel initModel) {
        if (initModel != null) {
            // Code 0 is success: the init flags and model are stored in InitDataManager for later
            // readers such as checkAppVersionUpgrade. Any other code, or a null model, marks init
            // as failed.
            if (initModel.getCode() == 0) {
                InitDataManager.Companion.setHideIntegralLuckyDraw(initModel.getHideIntegralLuckyDraw());
                InitDataManager.Companion.setLawSelected(initModel.getLawSelected());
                InitDataManager.Companion.setInitModel(initModel);
                BTApp.isInitSucc = true;
            } else {
                BTApp.isInitSucc = false;
            }
        } else {
            BTApp.isInitSucc = false;
        }
        // Uses the same host and scheme test as isSdkDeepLink. A matching link marks the app as
        // SDK-started and, when a gameId query parameter exists, shows the SDK float for that
        // game.
        if (deepLinkUri != null) { // 处理 SDK 的 Scheme
            String host = deepLinkUri.getHost();
            String scheme = deepLinkUri.getScheme();

            if (StringUtils2.isNotEmpty(host) && StringUtils2.isNotEmpty(scheme)) {
                if ("qlbs".equals(host) && "youxiaofu".equals(scheme)) {
                    BTApp.getInstances().setStartBySdk(true);
                    String gameId = deepLinkUri.getQueryParameter("gameId");
                    if (gameId != null) {
                        new SdkFloatHelper().showFloat(this, gameId);
                    }
                }
            }
        }
        // Startup continues whether init succeeded or not.
        afterInit();
    }

    public final void setupInteraction(ADData adData) {
        // Interaction type picks the hint. Type 3 adds the swipe listener on the ad image, types
        // 2, 4 and 5 show a tap hint, and type 1 registers the shake sensor; other values add
        // nothing.
        switch (adData.getInteractionType()) {
            case 3: // 上滑
                setSwipeUpListener(binding.ivAd);
                Glide.with(this).asGif()
                        .load(R.drawable.icon_move_up)
                        .into(binding.ivMoveUp);
                break;
            case 2:
            case 4: // 视频
            case 5:
                Glide.with(this).asGif()
                        .load(R.drawable.icon_click_tip)
                        .into(binding.ivClickTip);
                break;
            case 1: // 摇一摇
                registerShakeSensor();
                Glide.with(this).asGif()
                        .load(R.drawable.icon_shark)
                        .into(binding.ivShake);
                break;
        }
    }

    public final void initPrivacyPolicy() {
        DownloadDatabase.init(this);
    }

    /*---------------------------流程整合------------------------------*/
    public final void onProtocolConfirmed() {
        // 用户已同意协议，开始读取设备参数
        if (PrefUtils.getBoolean(SplashActivity.this,
                AppConstants.SP_BOOL_IS_PROTOCOL_CONFIRMED, false)) {
            // A flag stored earlier by updateChannel starts device setup at once; otherwise the
            // channel is fetched first and updateChannel continues from there.
            loadDeviceInfo();
        } else {
            presenter.requestChannel();
        }
    }

    public final void loadDeviceInfo() {
        // With a stored UUID the device request is skipped entirely.
        if (UUIDManager.Companion.getInstance().hasUuid()) {
            initAppAndViewModel();
            return;
        }
        LiveData<BaseDataModel<AppDeviceInitBean>> deviceInfo = presenter.initDevice();
        deviceInfo.observe(this, new Observer<BaseDataModel<AppDeviceInitBean>>() {
            @Override
            public void onChanged(@Nullable BaseDataModel<AppDeviceInitBean> model) {
                // Removes itself first so later emissions of the same LiveData cannot start init
                // again.
                deviceInfo.removeObserver(this);
                // A non-empty guest id becomes the UUID. Either way the outcome is reported and
                // startup continues, so init runs even when the device call failed.
                if (model.isSuccess() && model.getData() != null && StringUtils2.isNotEmpty(model.getData().getGuestid())) {
                    UUIDManager.Companion.getInstance().setUuid(model.getData().getGuestid());
                    GrowingManager.onDeviceInit(true);
                } else {
                    GrowingManager.onDeviceInit(false);
                }
                // Goes through the static wrappers because this anonymous observer's own this is
                // not the activity.
                runRequestAppInfo(SplashActivity.this);
                runInitAppAndViewModel(SplashActivity.this);
            }
        });

    }

    /**
     * 整合监听事件列表
     */
    public final void bindClickListeners() {
        // Taps on the dedicated click view always go to handleAdClick, independent of the
        // full-area setting.
        binding.adClickView.setOnClickListener(v -> handleAdClick());
        // 跳过
        binding.llSkip.setOnClickListener(v -> {
            // Cancelling first stops the timer from calling jumpMain a second time.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            jumpMain();
            // Reports the code-4 event after leaving; adData can still be null here.
            GrowingManager.Companion.track(new GrowingManager.SplashEvent(4, adData));
        });
    }

    /*---------------------------生命周期------------------------------*/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setForbidStartActivityAnimation(true);

        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter is attached before the protocol request, whose answer arrives through
        // getProtocolVersion.
        presenter = new SplashPresenter();
        presenter.attachView(this);
        presenter.requestProtocolVersion();
        new j.s.a.b(SplashActivity.this);
        // 处理从SDK进来的Uri
        if (!isTaskRoot()) {
            if (!deepLinkJump(this)) {
                finish();
                return;
            }
        } else {
            deepLinkJump(this);
        }
        showSplashLogo();
        View decorView = getWindow().getDecorView();
        if (decorView != null) {
            // 全屏沉浸
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        bindClickListeners();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so it cannot call jumpMain after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Non-null only when the shake interaction was set up; unregistering stops sensor
        // callbacks once the screen is hidden.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public static void runRequestAppInfo(SplashActivity splashActivity) {
        splashActivity.requestAppInfo();
    }

    public static void runInitAppAndViewModel(SplashActivity splashActivity) {
        splashActivity.initAppAndViewModel();
    }

    /**
     * 是否通过 SDK 的 Scheme 启动
     */
    public final boolean isSdkDeepLink() {
        // True only when host and scheme are both non-empty and equal "qlbs" and "youxiaofu".
        if (deepLinkUri != null) {
            String host = deepLinkUri.getHost();
            String scheme = deepLinkUri.getScheme();
            if (StringUtils2.isNotEmpty(host) && StringUtils2.isNotEmpty(scheme)) {
                return "qlbs".equals(host) && "youxiaofu".equals(scheme);
            }
        }
        return false;
    }
}
