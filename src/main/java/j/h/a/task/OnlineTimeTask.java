/*
 * Sends one body-less POST to the online URL on the SDK pool via send, then on the main thread
 * parses the reply as a StatusResponse. Code 0 goes to onSuccess, and any other code passes its
 * message to onFail.
 */
package j.h.a.task;

import app.model.StatusResponse;
import app.sdk.login.ResultListener;
import sdk.core.ApiEndpoints;
import sdk.core.GameHttpClient;

/**
 * Heartbeat: reports the logged-in user online; the answer's status says whether play time is over.
 */
public class OnlineTimeTask extends SdkTask<String> {

    public final ResultListener<StatusResponse> listener;

    public OnlineTimeTask(ResultListener<StatusResponse> listener) {
        this.listener = listener;
    }

    public void execute() {
        send();
    }

    @Override
    public String call() {
        return GameHttpClient.doPost(ApiEndpoints.getOnlineUrl(), null, null, true, true);
    }

    @Override
    public void done(String response) {
        try {
            StatusResponse result = StatusResponse.fromJson(response);
            if (result.code == 0) {
                listener.onSuccess(result);
            } else {
                listener.onFail(result.message);
            }
        } catch (Exception e) {
            // Parse errors land here: failure gives the network message for a null reply, and
            // otherwise the raw text after a prefix.
            listener.onFail(failure(response));
        }
    }
}
