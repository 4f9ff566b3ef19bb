/*
 * Performs blocking HTTP GET and POST calls with HttpURLConnection and returns the response body
 * as a string. A single shared instance, created through Holder, keeps the current URL, encoded
 * parameters and connection in fields. Each public entry point sets mUrl and mParam, then
 * doGetRequest or doPostRequest reads them, opens the connection, reads the body through
 * readInputStreamToString and disconnects. NetTask calls it on a background thread because these
 * calls wait on the network.
 */
package com.dralato.release.boxlibrary.sdk.net;

import android.annotation.SuppressLint;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class HttpEngine {

    public static final String IFS = "=========================";

    public String mUrl;
    public HttpURLConnection mConnection;
    public String mParam;

    public static HttpEngine getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * TIME_OUT is in milliseconds and is used for both the connect and the read timeout, so each
     * phase can wait up to 20 seconds.
     */
    public static final int TIME_OUT = 20000;

    private HttpEngine() {
    }

    /**
     * Form-style entry point. mParam is reset to null first so parameters from an earlier call do
     * not carry over. A null or empty map leaves mParam null, so no body or query string is sent.
     * Any method other than POST is sent as GET.
     */
    public String excuteRquest(String url, Map<String, String> params, Method method) {
        mUrl = url;
        mParam = null;
        Log.e("YXF","url: "+mUrl);
        Log.e("YXF","Method: "+method);
        if (params != null && !params.isEmpty()) {
            paramMapToString(params);
        }
        if (method == Method.POST) {
            return doPostRequest();
        }
        return doGetRequest();
    }

    /**
     * Raw-body entry point: the body is used as is, without encoding. For GET the body becomes the
     * query string and the headers are not applied.
     */
    public String executeRequest(String url, String body, Method method, Map<String, String> header) {

        mUrl = url;
        mParam = body;
        if (method == Method.POST) {
            return doPostRequest(header);
        }
        return doGetRequest();
    }

    @SuppressLint("SuspiciousIndentation")
    private void paramMapToString(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        String encode = "UTF-8";
        try {
            for (String key : params.keySet()) {
                String value = params.get(key);
                if (value!= null) {
                    String newValue = URLEncoder.encode(value, encode);
                    builder.append(key.trim()).append("=").append(newValue).append("&");
                }
            }
            mParam = builder.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private String doPostRequest() {

        return doPostRequest(null);
    }

    private String doPostRequest(Map<String, String> header) {
        URL url = null;
        String result = null;
        mConnection = null;
        try {

            Log.e("YYReleaseSDK", IFS);
            Log.e("YYReleaseSDK", "doPostRequest url : " + mUrl);
            Log.e("YYReleaseSDK", "doPostRequest Body : " + mParam);

            url = new URL(mUrl);
            mConnection = (HttpURLConnection) url.openConnection();
            mConnection.setRequestMethod("POST");
            mConnection.setReadTimeout(TIME_OUT);
            mConnection.setConnectTimeout(TIME_OUT);
            // Caller headers are applied first, so the Accept-Encoding line below replaces any
            // value a caller set for that header.
            if (header != null) {
                for (String key : header.keySet()) {
                    String value = header.get(key);
                    mConnection.setRequestProperty(key, value);
                }
            }
            mConnection.setRequestProperty("Accept-Encoding", "identity");
            mConnection.setDoInput(true);
            // setDoOutput must be true before getOutputStream is called. getOutputStream already
            // opens the connection, so the later connect call does nothing further.
            mConnection.setDoOutput(true);
            mConnection.setUseCaches(false);

            OutputStream cos = mConnection.getOutputStream();
            if (mParam != null) {
                cos.write(mParam.getBytes());
            }
            cos.flush();
            cos.close();

            mConnection.connect();
            int responseCode = mConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {

                String encoding = mConnection.getContentEncoding();


                // Identity encoding is requested, but a gzip Content-Encoding from the server is
                // still unwrapped before reading.
                if (encoding != null && encoding.contains("gzip")) {
                    InputStream in = mConnection.getInputStream();
                    GZIPInputStream gzipInputStream = new GZIPInputStream(in);
                    result = readInputStreamToString(gzipInputStream);
                } else {
                    result =   readInputStreamToString(mConnection.getInputStream());
                }

            } else {
                Log.e("YYReleaseSDK", "doPostRequest Error. code : " + responseCode);
                // A non-200 status yields text such as responseCode=404 instead of a body.
                // JsonCallback cannot parse that text and reports ERROR_JSON_PARSE.
                result = String.format("responseCode=%s", responseCode);
            }


        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (mConnection != null) {
                mConnection.disconnect();
            }
        }
        // result stays null after a MalformedURLException or IOException, which JsonCallback
        // reports as ERROR_NET.
        return result;
    }

    /**
     * Collects the stream in 1024-byte chunks until read returns -1 and decodes UTF-8 only once at
     * the end, so multi-byte characters split between chunks stay intact.
     */
    private String readInputStreamToString(InputStream is) throws IOException {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = is.read(buffer)) != -1) {
            byteArrayOutputStream.write(buffer, 0, len);
        }
        String res = new String(byteArrayOutputStream.toByteArray(), "UTF-8");
        Log.e("YYReleaseSDK", "doRequest: Response : " + res);
        return res;
    }

    private String doGetRequest() {
        URL url;
        String result = null;
        mConnection = null;
        try {
            if (mParam != null) {
                mUrl = mUrl +"?"+ mParam ;
            }
            url = new URL(mUrl);
            Log.e("YYReleaseSDK", IFS);
            Log.e("YYReleaseSDK", "doGetRequest url : " + mUrl);
            mConnection = (HttpURLConnection) url.openConnection();
            mConnection.setRequestMethod("GET");
            mConnection.setReadTimeout(TIME_OUT);
            mConnection.setConnectTimeout(TIME_OUT);
            mConnection.setRequestProperty("Accept-Encoding", "identity");
            mConnection.setDoInput(true);
            mConnection.connect();
            int responseCode = mConnection.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {
                Log.e("yxf","登陆"+mUrl);
                String encoding = mConnection.getContentEncoding();
               Log.e("yxf","encoding"+encoding);
                if (encoding != null && encoding.contains("gzip")) {
                    InputStream in = mConnection.getInputStream();
                    GZIPInputStream gzipInputStream = new GZIPInputStream(in);
                    result = readInputStreamToString(gzipInputStream);
                } else {
                    result =   readInputStreamToString(mConnection.getInputStream());
                }
            } else {
                Log.e("YYReleaseSDK", "doGetRequest Error. code : " + responseCode);
                result = String.format("responseCode=%s", responseCode);
            }

        } catch (MalformedURLException e) {
            // The GET path returns the exception message on failure, unlike the POST path.
            // JsonCallback reports this as ERROR_JSON_PARSE, or as ERROR_NET if the message is
            // null or empty.
            result = e.getMessage();
            e.printStackTrace();
        } catch (IOException e) {
            result = e.getMessage();
            e.printStackTrace();

        } finally {
            if (mConnection != null) {
                mConnection.disconnect();
            }
        }

        return result;
    }

    public enum Method {
        GET, POST;
    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * guarantees a single instance.
     */
    public static class Holder {
        public static final HttpEngine INSTANCE = new HttpEngine();
    }

}
