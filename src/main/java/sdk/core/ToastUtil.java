/*
 * Shows short toasts from any thread by posting them to a handler on the main looper.
 */
package sdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class ToastUtil {

    public static String LOG_TAG = "-----ToastUtil-----";
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showToast(final Context context, final String msg) {
        // Every message is logged first, even when the context or message is null and no toast
        // follows.
        Log.e(LOG_TAG, "" + msg);
        if (context == null) {
            return;
        }
        if (msg == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast vdsAgent = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                vdsAgent.show();
                // The already shown toast is also handed to VdsAgent.showToast.
                VdsAgent.showToast(vdsAgent);
            }
        });
    }
}
