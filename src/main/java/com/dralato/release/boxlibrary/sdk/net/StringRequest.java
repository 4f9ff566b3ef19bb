/*
 * Base for requests run by NetTask, with the method defaulting to GET. Subclasses supply getUrl
 * and pick a path: override getParams for the form path, or getRawString with getHeader for the
 * raw-body path. The callback is stored through setResponse.
 */
package com.dralato.release.boxlibrary.sdk.net;

import java.util.Map;

public abstract class StringRequest implements Request{

    public HttpEngine.Method method = HttpEngine.Method.GET;
    /**
     * The callback must be set before the request runs, because NetTask reads it in
     * doInBackground. If it is still null then, the result is discarded.
     */
    public IHttpResponse mResponse;

    @Override
    public IHttpResponse getHttpResponse() {
        return mResponse;
    }

    public void setResponse(IHttpResponse response){
        mResponse = response;
    }

    @Override
    public HttpEngine.Method getMethod() {
        return method;
    }

    @Override
    public abstract String getUrl();

    public Map<String, String> getHeader() {
        return null;
    }

    public String getRawString(){
        return null;
    }

    public Map<String, String> getParams() {
        return null;
    }

}
