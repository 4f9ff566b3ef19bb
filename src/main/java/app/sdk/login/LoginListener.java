/*
 * Receives either a UserSession after a successful login or a LoginError.
 */
package app.sdk.login;

public interface LoginListener {
    void loginSuccess(UserSession userSession);
    void loginError(LoginError loginError);
}
