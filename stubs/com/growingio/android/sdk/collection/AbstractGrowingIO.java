/*
 * Stand-in for the GrowingIO analytics SDK v2 (not served by any registry). The real SDK sends events
 * to its collection servers; this one writes each tracked event, with its properties, and each
 * variable set to the log (tag "GrowingIO"), so a run shows what the app reported.
 */
package com.growingio.android.sdk.collection;

import android.util.Log;

import org.json.JSONObject;

public class AbstractGrowingIO {
    static final String TAG = "GrowingIO";
    private static final AbstractGrowingIO INSTANCE = new GrowingIO();

    public static AbstractGrowingIO getInstance() {
        return INSTANCE;
    }

    public AbstractGrowingIO track(String event) {
        Log.i(TAG, "track " + event);
        return this;
    }

    public AbstractGrowingIO track(String event, JSONObject properties) {
        Log.i(TAG, "track " + event + " " + properties);
        return this;
    }

    public AbstractGrowingIO setPageVariable(Object page, JSONObject variables) {
        Log.i(TAG, "page " + page.getClass().getSimpleName() + " " + variables);
        return this;
    }

    public AbstractGrowingIO setPeopleVariable(JSONObject variables) {
        Log.i(TAG, "people " + variables);
        return this;
    }

    public AbstractGrowingIO setVisitor(JSONObject variables) {
        Log.i(TAG, "visitor " + variables);
        return this;
    }

    public AbstractGrowingIO ignoreFragment(Object activity, Object fragment) {
        return this;
    }
}
