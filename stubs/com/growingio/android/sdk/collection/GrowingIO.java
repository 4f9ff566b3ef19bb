/*
 * Stand-in for the GrowingIO analytics SDK v2 (not served by any registry): the entry the app starts
 * with its Application; see AbstractGrowingIO for what tracking does here.
 */
package com.growingio.android.sdk.collection;

import android.app.Application;
import android.util.Log;

public class GrowingIO extends AbstractGrowingIO {
    GrowingIO() {
    }

    public static AbstractGrowingIO startWithConfiguration(Application application, Configuration configuration) {
        Log.i(TAG, "started, all fragments tracked: " + configuration.trackAllFragments);
        return getInstance();
    }
}
