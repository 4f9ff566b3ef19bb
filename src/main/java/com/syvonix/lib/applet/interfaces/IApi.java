/*
 * A native API module: the names of the events it handles, a call entry with a result callback,
 * and lifecycle and activity-result hooks.
 */
package com.syvonix.lib.applet.interfaces;

import android.content.Intent;

import org.json.JSONObject;

public interface IApi {

    String[] apis();

    void invoke(String event, JSONObject param, ICallback callback);

    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data, ICallback callback);
}
