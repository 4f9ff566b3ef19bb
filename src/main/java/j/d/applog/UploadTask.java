/*
 * Runnable that POSTs payload as JSON with an X-APIKEY header through NetworkClient and reports
 * the outcome on the main thread. If com.bytedance.applog.a2.d(context) is false, it posts a
 * failure notifier with code 0 without sending. Any Throwable, including a null payload, posts
 * failure code 1. Otherwise it posts success.
 */
package j.d.applog;

import android.content.Context;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * upload send a request.
 */
public class UploadTask implements Runnable {
    public Context context;
    public final Uploader.Callback listener;
    public String payload;
    public String url;
    public String apiKey;
    /**
     * Static, so every task posts its notifiers to the main looper through one shared handler.
     */
    public static final android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());

    public UploadTask(String url, String apiKey, String payload, Uploader.Callback listener, Context context) {
        this.url = url;
        this.apiKey = apiKey;
        this.payload = payload;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            if (!com.bytedance.applog.a2.d(context)) {
                mainHandler.post(new UploadFailedNotifier(this, 0));
                return;
            }
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("Content-Type", "application/json");
            headers.put("X-APIKEY", apiKey);
            // payload.getBytes() uses the platform default charset, UTF-8 on Android.
            NetworkClient.getInstance().post(url, payload.getBytes(), headers);
            mainHandler.post(new UploadSuccessNotifier(this));
        } catch (Throwable e) {
            e.printStackTrace();
            mainHandler.post(new UploadFailedNotifier(this, 1));
        }
    }
}
