package com.dralato.release.boxlibrary.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dralato.release.boxlibrary.sdk.model.GameInfo;
import com.dralato.release.boxlibrary.sdk.platform.Iplatform;

public class SDKUtils {

    /**
     * A whole number passes unchanged; anything else becomes GameInfo.DEFAULT ("-1").
     */
    public static String checkNumberStr(String value) {
        return value != null && value.matches("-?\\d+") ? value : GameInfo.DEFAULT;
    }

    /**
     * The application meta-data value under key as text, "" when absent.
     */
    public static String getMeteData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Object value = info.metaData != null ? info.metaData.get(key) : null;
            return value != null ? String.valueOf(value) : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Loads the platform class named cls; null when it is missing or not a platform.
     */
    public static Iplatform initInterface(String cls) {
        try {
            return (Iplatform) Class.forName(cls).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            SDKLog.e("SDKUtils", "initInterface " + cls + " " + e);
            return null;
        }
    }

    /**
     * AsyncTask binds its result handler when its class is first loaded, so load it on the UI thread
     * before the first NetTask.
     */
    public static void initAsyncTask(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Class.forName("android.os.AsyncTask");
                } catch (ClassNotFoundException e) {
                    SDKLog.e("SDKUtils", e.toString());
                }
            }
        });
    }
}
