package com.dralato.release.boxlibrary.sdk.net;

import java.util.Map;

/**
 * A box-server request run by NetTask: form params, or a raw body with headers when params are null.
 */
public interface Request {
    IHttpResponse getHttpResponse();

    HttpEngine.Method getMethod();

    String getUrl();

    Map<String, String> getHeader();

    String getRawString();

    Map<String, String> getParams();
}
