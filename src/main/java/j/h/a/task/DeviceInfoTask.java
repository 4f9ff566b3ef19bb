/*
 * request starts the task through SdkTask.send. call returns the raw body from the init endpoint,
 * and done routes that body to exactly one callback method.
 */
package j.h.a.task;

import app.model.OnlineTimeResponse;
import app.sdk.login.ResultCallback;
import sdk.core.ApiEndpoints;
import sdk.core.GameHttpClient;

/**
 * SDK init: registers the device and gets the heartbeat period. An unreachable server calls
 * onComplete only, which switches the domain.
 */
public class DeviceInfoTask extends SdkTask<String> {

    public final ResultCallback<OnlineTimeResponse> callback;

    public DeviceInfoTask(ResultCallback<OnlineTimeResponse> callback) {
        this.callback = callback;
    }

    public void request() {
        send();
    }

    @Override
    public String call() {
        return GameHttpClient.doPost(ApiEndpoints.getInitUrl(), null, null, true, false);
    }

    @Override
    public void done(String response) {
        // A null response is treated as no answer from the server, so only onComplete fires and
        // onFail does not.
        if (response == null) {
            callback.onComplete();
            return;
        }
        try {
            OnlineTimeResponse result = OnlineTimeResponse.fromJson(response);
            // Code 0 is success; any other code passes the server's message to onFail.
            if (result.code == 0) {
                callback.onSuccess(result);
            } else {
                callback.onFail(result.message);
            }
        } catch (Exception e) {
            // A body that fails to parse is reported through failure(response) rather than thrown
            // out of done.
            callback.onFail(failure(response));
        }
    }
}
