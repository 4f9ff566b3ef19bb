/*
 * invoke wraps the incoming callback in ApiCallback and passes the call to onInvoke, which by
 * default forwards it to invokeAsync. A subclass overrides either method. If it overrides neither,
 * the call returns without touching the callback.
 */
package com.syvonix.lib.applet.api;

import android.content.Context;
import android.content.Intent;

import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.model.Event;

import org.json.JSONObject;

public abstract class ApiHandler extends BaseApi {

    public ApiHandler(Context context) {
        super(context);
    }

    @Override
    public void invoke(String event, JSONObject param, ICallback callback) {
        // The wrapper is made per call, so the subclass always receives an ApiCallback type.
        onInvoke(event, param, new ApiCallback(callback));
    }

    public void onInvoke(String event, JSONObject param, ApiCallback callback) {
        invokeAsync(event, param, callback);
    }

    /**
     * This default body is empty, so overriding it is how a subclass handles an event when
     * onInvoke is left alone.
     */
    public void invokeAsync(String event, JSONObject param, ApiCallback callback) {
    }

    /**
     * Each method forwards the call unchanged to the wrapped callback, including getEvent and the
     * start-activity calls.
     */
    public static class ApiCallback implements ICallback {

        private final ICallback callback;

        public ApiCallback(ICallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject result) {
            callback.onSuccess(result);
        }

        @Override
        public void onFail() {
            callback.onFail();
        }

        @Override
        public void onFail(JSONObject result) {
            callback.onFail(result);
        }

        @Override
        public void onCancel() {
            callback.onCancel();
        }

        @Override
        public void onCancel(JSONObject result) {
            callback.onCancel(result);
        }

        @Override
        public Event getEvent() {
            return callback.getEvent();
        }

        @Override
        public void startActivity(Intent intent) {
            callback.startActivity(intent);
        }

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            callback.startActivityForResult(intent, requestCode);
        }
    }
}
