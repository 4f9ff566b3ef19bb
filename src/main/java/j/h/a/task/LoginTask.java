/*
 * Sends a game-user login as a JSON body and reports the parsed outcome to its listener. request
 * starts the task through SdkTask.send, call builds and posts the body, and done parses the reply.
 */
package j.h.a.task;

import app.sdk.login.LoginResponse;
import app.sdk.login.ResultListener;
import sdk.core.ApiEndpoints;
import sdk.core.GameHttpClient;

/**
 * Logs in one game user of the account; the answer carries the game's cp token and the user's
 * anti-addiction flags.
 */
public class LoginTask extends SdkTask<String> {

    /**
     * The listener gets exactly one onSuccess or onFail for each completed request.
     */
    public final ResultListener<LoginResponse> listener;
    public final int gameUserId;
    public final String username;
    public final String password;
    public final String token;

    public LoginTask(ResultListener<LoginResponse> listener, int gameUserId, String username, String password, String token) {
        this.listener = listener;
        this.gameUserId = gameUserId;
        this.username = username;
        this.password = password;
        this.token = token;
    }

    public void request() {
        send();
    }

    @Override
    public String call() {
        // The arguments alternate key and value, so each field is sent under the name just before
        // it, password and token included.
        String body = json("gameUserId", gameUserId, "username", username, "password", password, "token", token).toString();
        return GameHttpClient.doPost(ApiEndpoints.getGameUserLoginUrl(), body, null, true, false);
    }

    @Override
    public void done(String response) {
        // No response value is singled out, null included. If parsing it throws, the catch reports
        // failure(response) to onFail.
        try {
            LoginResponse result = LoginResponse.parse(response);
            // Code 0 means the user is logged in; otherwise the server's message goes to onFail.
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
