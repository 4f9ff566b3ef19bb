/*
 * Opens an HttpURLConnection for a URL string at construction and exposes both the connection and
 * the string.
 */
package com.dralato.release.boxlibrary.coreBox.net.request;

import java.net.HttpURLConnection;
import java.net.URL;

public class HTTPConnection extends BaseConnection{
    public HttpURLConnection mConn;
    public String uuu;
    public HTTPConnection(String url){

        mConn = null;
        this.uuu = url;
        try {
            mConn = (HttpURLConnection) new URL(url).openConnection();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public String getURL() {
        return uuu;
    }

    @Override
    public HttpURLConnection getURLConnection() {
        return mConn;
    }
}
