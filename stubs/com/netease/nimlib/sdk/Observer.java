/* Stand-in for the NetEase IM SDK: receives the events an IM observer is registered for. */
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T event);
}
