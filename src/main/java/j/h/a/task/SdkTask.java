package j.h.a.task;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import sdk.core.ExecutorHelper;
import sdk.core.Messages;

/**
 * Runs one SDK request on the SDK's thread pool and hands its answer (null when the server could
 * not be reached) to done on the main thread.
 */
public abstract class SdkTask<R> {

    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final void send() {
        ExecutorHelper.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final R response = call();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        done(response);
                    }
                });
            }
        });
    }

    public abstract R call();

    public abstract void done(R response);

    public static JSONObject json(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                json.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * The message for an answer that is missing or not JSON.
     */
    public static String failure(String response) {
        return response == null ? Messages.networkErrorMsg : "数据解析异常:" + response;
    }
}
