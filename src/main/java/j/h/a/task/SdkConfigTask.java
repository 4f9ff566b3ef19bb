package j.h.a.task;

import app.sdk.login.ResultListener;
import app.sdk.login.ResultResponse;
import sdk.core.ApiEndpoints;
import sdk.core.GameHttpClient;

/**
 * Asks for a replacement domain: type 0 the API host, 2 the pay-page host. The result is the host in
 * Base64, wrapped in one character on each side.
 */
public class SdkConfigTask extends SdkTask<String> {

    public final int type;
    public final ResultListener<ResultResponse> listener;

    public SdkConfigTask(int type, ResultListener<ResultResponse> listener) {
        this.type = type;
        this.listener = listener;
    }

    public void execute() {
        send();
    }

    @Override
    public String call() {
        return GameHttpClient.doPost(ApiEndpoints.getBaseUrl() + "/sdkapi/config/domain", json("type", type).toString(), null, false, false);
    }

    @Override
    public void done(String response) {
        try {
            ResultResponse result = ResultResponse.parse(response);
            if (result.code == 0) {
                listener.onSuccess(result);
            } else {
                listener.onFail(result.message);
            }
        } catch (Exception e) {
            listener.onFail(failure(response));
        }
    }
}
