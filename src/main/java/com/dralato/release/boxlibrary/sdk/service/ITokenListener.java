/*
 * Interface for receiving a session token, or an error message instead.
 */
package com.dralato.release.boxlibrary.sdk.service;

public interface ITokenListener {
    void onError(String e);

    void onGetTokenListener(String token);
}
