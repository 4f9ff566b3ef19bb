/*
 * Holds one static hook for changing anti-addiction handling; register replaces any earlier hook,
 * and changeAntiAddiction forwards to it or does nothing when none is set.
 */
package com.dralato.release.boxlibrary.sdk.platform;

import android.app.Activity;

import com.dralato.release.boxlibrary.sdk.inter.StringCallBack;

public class RealInfoHand {
    public interface OnChangeAntiAddiction {
        void doSome(Activity activity, StringCallBack stringCallBack);
    }

    public static OnChangeAntiAddiction sAddiction;

    public static void register(OnChangeAntiAddiction addiction) {
        sAddiction = addiction;
    }

    public static void changeAntiAddiction(Activity activity, StringCallBack stringCallBack) {
        if (sAddiction != null) {
            sAddiction.doSome(activity, stringCallBack);
        }
    }

}
