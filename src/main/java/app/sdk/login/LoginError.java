package app.sdk.login;

/**
 * Login failure handed to LoginListener.loginError: an error code and its message.
 */
public class LoginError {
    public int code;
    public String message;

    public LoginError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
