/*
 * Decides at splash whether to ask for protocol consent by comparing the protocol's version with
 * the last accepted one kept in preferences.
 */
package com.dalsalor.yiyuan.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.dalsalor.yiyuan.bean.protcol.ProtocolBean;
import com.welvezo.youxiaofuksyz01.R;

import app.common.helpers.PrefUtils;

/**
 * The user-protocol consent dialog of the splash. Accepting stores the accepted version and calls
 * the listener; refusing closes the app. A version accepted before is not asked again.
 */
public class SplashTipDialog {

    static final String KEY_ACCEPTED_VERSION = "accepted_protocol_version";

    public static void show(ProtocolBean protocol, Activity activity, View.OnClickListener onAgree) {
        int version = protocol.getVersion();
        // Only a positive version can match: stored 3 and protocol 3 skip the dialog and call
        // onAgree at once, while protocol 4 or 0 shows it.
        if (version > 0 && PrefUtils.getInt(activity, KEY_ACCEPTED_VERSION, 0) == version) {
            // The listener gets a null view.
            onAgree.onClick(null);
            return;
        }
        // A null title or content falls back to the app's string resources.
        String title = protocol.getTitle() != null ? protocol.getTitle() : activity.getString(R.string.splash_protocol_title);
        String content = protocol.getContent() != null ? protocol.getContent() : activity.getString(R.string.splash_protocol_content);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(R.string.splash_protocol_agree, (dialog, which) -> {
                    // Versions of 0 or below are never stored, so such a protocol is asked about
                    // on every call.
                    if (version > 0) {
                        PrefUtils.putInt(activity, KEY_ACCEPTED_VERSION, version);
                    }
                    onAgree.onClick(null);
                })
                .setNegativeButton(R.string.splash_protocol_refuse, (dialog, which) -> activity.finish())
                .show();
    }
}
