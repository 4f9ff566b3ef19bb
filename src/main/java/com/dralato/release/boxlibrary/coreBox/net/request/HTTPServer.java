/*
 * Callers get the shared, lazily made server and pass HttpRequests to doRequest; each one is
 * wrapped in an HTTPConnection and queued on one worker thread, so requests run in the order given
 * and handler callbacks run on that worker, not on the caller's thread.
 */
package com.dralato.release.boxlibrary.coreBox.net.request;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends HttpRequests one at a time off the calling thread: a POST of the request's data, or a GET
 * when it has none, and hands the status and body to the request's handler.
 */
public class HTTPServer {

    public static HTTPServer instance;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized HTTPServer getInstance() {
        if (instance == null) {
            instance = new HTTPServer();
        }
        return instance;
    }

    /**
     * Only the HTTPConnection wrapper is made on the caller's thread; send runs on the worker.
     */
    public void doRequest(final HttpRequest request) {
        final BaseConnection connection = new HTTPConnection(request.getUrl());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                send(connection, request);
            }
        });
    }

    public void send(BaseConnection connection, HttpRequest request) {
        HttpURLConnection conn = connection.getURLConnection();
        // A null connection fails with status -1 and the URL as the message, before anything is
        // sent.
        if (conn == null) {
            request.mHttpResponseHandler.onFailure(-1, connection.getURL());
            return;
        }
        try {
            // Any data, even zero bytes, makes the request a POST; null data leaves
            // HttpURLConnection's default GET.
            if (request.data != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                OutputStream out = conn.getOutputStream();
                out.write(request.data);
                out.close();
            }
            int code = conn.getResponseCode();
            // Only 200 counts as success; any other code, such as 204, goes to onFailure with the
            // status line's message.
            if (code != HttpURLConnection.HTTP_OK) {
                request.mHttpResponseHandler.onFailure(code, conn.getResponseMessage());
                return;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                body.write(buffer, 0, len);
            }
            in.close();
            request.mHttpResponseHandler.onSuccess(code, body.toString("UTF-8"));
        } catch (Exception e) {
            request.mHttpResponseHandler.onFailure(-1, e.toString());
        } finally {
            conn.disconnect();
        }
    }
}
