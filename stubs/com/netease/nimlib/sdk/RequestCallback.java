/* Stand-in for the NetEase IM SDK (com.netease.nimlib:basesdk, which needs Android native libraries and its server): the answer of an IM request. */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
