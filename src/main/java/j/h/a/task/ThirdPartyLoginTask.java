/*
 * Posts the four constructor strings as one JSON body to the token login URL, then turns the reply
 * into a LoginResponse for the listener. request only starts send. SdkTask runs call on a pool
 * thread and done afterwards on the main thread, and call reads the final fields set in the
 * constructor.
 */
package j.h.a.task;

import app.model.LoginResponse;
import app.sdk.login.ResultListener;
import sdk.core.ApiEndpoints;
import sdk.core.GameHttpClient;

/**
 * Token login with the box's tokens (username = box token, password = game token); the answer
 * lists the account's game users.
 */
public class ThirdPartyLoginTask extends SdkTask<String> {

    public final ResultListener<LoginResponse> listener;
    public final String loginType;
    public final String ext;
    public final String username;
    public final String password;

    public ThirdPartyLoginTask(ResultListener<LoginResponse> listener, String loginType, String ext, String username, String password) {
        this.listener = listener;
        this.loginType = loginType;
        this.ext = ext;
        this.username = username;
        this.password = password;
    }

    public void request() {
        send();
    }

    @Override
    public String call() {
        // A null field is left out of the body, because JSONObject.put removes the key when its
        // value is null.
        String body = json("username", username, "password", password, "loginType", loginType, "ext", ext).toString();
        return GameHttpClient.doPost(ApiEndpoints.getTokenLoginUrl(), body, null, true, false);
    }

    @Override
    public void done(String response) {
        try {
            LoginResponse result = LoginResponse.fromJson(response);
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
