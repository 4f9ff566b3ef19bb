/*
 * Receives a request's HTTP status and either its error text or its body.
 */
package com.dralato.release.boxlibrary.coreBox.net.request;

public interface HTTPRequestHandler {
    void onFailure(int statusCode, String errorMsg);

    void onSuccess(int statusCode, String data);
}
