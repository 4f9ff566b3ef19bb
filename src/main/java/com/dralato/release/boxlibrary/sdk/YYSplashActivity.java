/*
 * Shows an optional full-screen splash image, then hands control to another activity in the same
 * package. YG_SPLASH meta-data decides whether the image is shown, and the isActive extra with the
 * requested orientation decides which image. DXH_JUMP meta-data names the target activity class;
 * with no target, onSplashStop is called instead. The handler shared by onCreate and onDestroy
 * holds the delayed jump, so it can be dropped when the activity goes away.
 */
package com.dralato.release.boxlibrary.sdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dralato.release.boxlibrary.sdk.util.SDKUtils;

public class YYSplashActivity extends Activity {

    public boolean isActive;
    public Handler handler;
    public static final String KEY_ACTIVE = "isActive";
    public String metaData = "<meta-data android:name=\"DXH_JUMP\" android:value=\"\"/>";

    public YYSplashActivity() {
        handler = new Handler();
    }

    /**
     * Reads DXH_JUMP from the application's manifest meta-data. The value is appended to "", so a
     * missing key gives the text "null", which is turned back into "" below. An empty result
     * therefore means no target, whether the key is absent, empty or the package lookup fails.
     */
    public static String getMetaData(Context context) {
        String metaData = "";
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            metaData += info.metaData.getString("DXH_JUMP");
            if (TextUtils.isEmpty(metaData) || TextUtils.equals(metaData, "null")) {
                metaData = "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            metaData = "";
        }
        return metaData;
    }

    /**
     * 跳转开屏主页面
     */
    public static void jump(Context context, boolean isActive) {
        // Starts this activity with isActive as an extra; onCreate reads it back with false as the
        // default.
        Intent intent = new Intent(context, YYSplashActivity.class);
        intent.putExtra(KEY_ACTIVE, isActive);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive = getIntent().getBooleanExtra(KEY_ACTIVE, false);
        // Without isActive the drawable named crash_screen is used; with it, any requested
        // orientation other than portrait picks yy_release_sdk_h and portrait picks
        // yy_release_sdk_s.
        int orientation = getRequestedOrientation();
        boolean notPortrait = orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        String name = "crash_screen";
        if (isActive) {
            name = notPortrait ? "yy_release_sdk_h" : "yy_release_sdk_s";
        }
        /** 设置为全屏 */
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title feature is requested before any content view is set, as Android requires; the
        // window is then made full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        String splash = SDKUtils.getMeteData(this, "YG_SPLASH");
        Log.e("YYSplashActivity-", "splash = " + splash);

        // Only the exact value "0" shows the image for 2000 ms before jumping; any other value,
        // including a missing one, jumps at once.
        if ("0".equals(splash)) {
            LinearLayout layout = new LinearLayout(this);
            LinearLayout.LayoutParams params = new LinearLayout
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layout.setLayoutParams(params);
            layout.setBackgroundColor(Color.WHITE);

            ImageView imageView = new ImageView(this);
            params = new LinearLayout.LayoutParams(-1, -1);
            params.gravity = Gravity.FILL;
            imageView.setLayoutParams(params);

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The drawable is looked up by name in this package at run time, so a resource with
            // that name must exist.
            imageView.setImageResource(getResources().getIdentifier(name, "drawable", getPackageName()));
            layout.addView(imageView);

            setContentView(layout);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    jump();
                }
            }, 2000L);
        } else {
            jump();
        }

    }

    public void onSplashStop() {
    }

    @Override
    protected void onDestroy() {
        // Removes the pending delayed jump, so it cannot start another activity after this one is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void jump() {
        // An activity opened with isActive set finishes itself before the target is checked.
        if (isActive) {
            finish();
        }
        String meta = getMetaData(this);
        if (TextUtils.isEmpty(meta)) {
            onSplashStop();
        } else {
            // 启动 DXH_JUMP 中配置的本包 Activity
            String packageName = getPackageName();
            // Builds an explicit launcher intent for the class named in DXH_JUMP within this
            // package, starts it, then finishes the splash with no transition animation.
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            ComponentName comp = new ComponentName(packageName, meta);
            intent.setComponent(comp);
            startActivity(intent);
            finish();
            overridePendingTransition(0, 0);
        }
    }

}
