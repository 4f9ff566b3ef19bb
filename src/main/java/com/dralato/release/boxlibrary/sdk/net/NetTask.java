/*
 * Runs one Request on a background thread through AsyncTask and hands the result string to the
 * request's IHttpResponse on the main thread. doInBackground captures the callback and calls
 * HttpEngine, and onPostExecute delivers the result. An AsyncTask instance can be executed only
 * once, so each request needs a new NetTask.
 */
package com.dralato.release.boxlibrary.sdk.net;

import android.os.AsyncTask;
import android.util.Log;

import com.dralato.release.boxlibrary.sdk.service.TaskExecutor;

import java.util.concurrent.Executor;

public class NetTask extends AsyncTask<Request, Integer, String> {

    public static final Executor TASK_EXECUTOR = new TaskExecutor();
    public static int ASYNC_TASK_CONFIG = 0;
    public HttpEngine mHttpEngine;
    public IHttpResponse mHttpResponse;


    public NetTask() {
        mHttpEngine = HttpEngine.getInstance();
    }

    public void postExecute(Request request) {
        // With ASYNC_TASK_CONFIG set to 1 the task runs on TaskExecutor. Any other value uses
        // execute, which runs on AsyncTask's default executor.
        if (ASYNC_TASK_CONFIG == 1){
            executeOnExecutor(TASK_EXECUTOR, request);
        }else {
            execute(request);
        }
    }

    @Override
    public String doInBackground(Request... requests) {
        String result;
        Request request = requests[0];
        mHttpResponse = request.getHttpResponse();

        Log.e( "yxf","method:"+request.getMethod());
        // A null params map selects the raw-body path with the request's headers. Otherwise the
        // params are form-encoded, and getRawString and getHeader are ignored.
        if (request.getParams() == null){
            result = mHttpEngine.executeRequest(request.getUrl(),request.getRawString(),request.getMethod(),request.getHeader());
        }else {
            result= mHttpEngine.excuteRquest(request.getUrl(),request.getParams(),request.getMethod());
        }

        return result;
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
       if (mHttpResponse != null){
           mHttpResponse.response(result);
       }
    }
}
