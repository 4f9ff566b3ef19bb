/*
 * Stand-in for the network helper of ByteDance's AppLog SDK (com.bytedance.applog, not served; its
 * obfuscated class a2): the two members j.d.applog calls, on the platform's ConnectivityManager.
 * a(context) names the active network's access type ("wifi", "mobile", "" with none), d(context) tells
 * whether a network is connected.
 */
package com.bytedance.applog;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class a2 {

    private static NetworkInfo active(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static String a(Context context) {
        NetworkInfo info = active(context);
        if (info == null || !info.isConnected()) {
            return "";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public static boolean d(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }
}
