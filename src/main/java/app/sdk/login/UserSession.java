/*
 * Plain holder for the user id and token after login.
 */
package app.sdk.login;

public class UserSession {
    public String userId;
    public String token;
}
