/*
 * Receives the raw text of a server answer; JsonResponse parses it as JSON.
 */
package com.dralato.release.boxlibrary.sdk.net;

public interface IHttpResponse {
    void response(String response);
}
