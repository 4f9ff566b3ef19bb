/*
 * Holds the Context given at construction. HANDLER is one main-looper Handler shared by all APIs
 * for posting work to the UI thread.
 */
package com.syvonix.lib.applet.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class BaseApi extends AbsApi {

    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final Context context;

    public BaseApi(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
