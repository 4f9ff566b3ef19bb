/*
 * Mutable order context whose four strings start empty rather than null; permissionMsg has no
 * setter, so it stays empty unless the public field is written directly.
 */
package app.model;

public class OrderInfo {
    public String username = "";
    public String token ="";
    public String userId = "";
    public String permissionMsg = "";

    public String getToken() {
        return token;
    }
    public String getUserId() {
        return userId;
    }
    public String getUsername() {
        return username;
    }
    /**
     * Returns the same field as getUsername.
     */
    public String getAccount() {
        return username;
    }
    public String getPermissionMsg() {
        return permissionMsg;
    }


    public void setToken(String token) {
        this.token = token;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public void setUsername(String username) {
        this.username = username;
    }
}
