/*
 * Base for one HTTP request: subclasses set data and implement onFail and onSucces, and the
 * handler built in the constructor turns a status code and text into an RError or RResult and
 * calls them. The URL is the host given at construction plus path.
 */
package com.dralato.release.boxlibrary.coreBox.net.request;

import com.dralato.release.boxlibrary.coreBox.net.bean.RError;
import com.dralato.release.boxlibrary.coreBox.net.bean.RResult;

import java.util.HashMap;

public abstract class HttpRequest {
    // 连接域名
    public static String HTTP_DOMAIN = "";

    // 参数连接符
    public static final String HTTP_REQ_ENTITY_MERGE = "=";
    public static final String HTTP_REQ_ENTITY_JOIN = "&";

    public HTTPRequestHandler mHttpResponseHandler;

    public String path = "";
    public long requestTime = 0;

    private final String mHttpHost;

    /**
     * Request body; null unless a subclass sets it.
     */
    public byte[] data = null;
    public HashMap<String, String> cookieInfo = new HashMap<String, String>();

    public HttpRequest(String httpHost){
        mHttpResponseHandler = new HTTPRequestHandler() {

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // errorMsg is not passed on; the RError is built from the text "responseCode" and
                // the status code.
                HttpRequest.this.onFail(new RError("responseCode", statusCode));
            }

            @Override
            public void onSuccess(int statusCode, String data) {
                // Only the response text reaches RResult; the status code is dropped.
                HttpRequest.this.onSucces(new RResult(data));
            }
        };
        // HTTP_DOMAIN is static and holds the host given most recently; getUrl uses the host
        // given to this instance.
        mHttpHost = httpHost;
        HttpRequest.HTTP_DOMAIN = httpHost;
    }

    private String getDomain() {
        return mHttpHost;
    }

    public String getUrl(){
        return getDomain() + path;
    }

    public abstract void onFail(RError error);

    public abstract void onSucces(RResult result);
}
