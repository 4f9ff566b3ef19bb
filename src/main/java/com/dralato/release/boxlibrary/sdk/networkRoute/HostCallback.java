/*
 * Interface for receiving a route host, its index and a success flag.
 */
package com.dralato.release.boxlibrary.sdk.networkRoute;

public interface HostCallback {
    void getHost(String host, int index, boolean isSuccess);
}
