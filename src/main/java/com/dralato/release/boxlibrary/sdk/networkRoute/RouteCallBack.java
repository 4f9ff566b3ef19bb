/*
 * Interface for receiving a route lookup's result: a host, or a failure message.
 */
package com.dralato.release.boxlibrary.sdk.networkRoute;

public interface RouteCallBack {
    void onSuccess(String host);

    void onFail(String msg);
}
