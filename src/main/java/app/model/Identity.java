/*
 * Mutable holder for a user id and a user name, both null until set; GameSDKApi.initConfig hands
 * it to IdentityStore.
 */
package app.model;

public class Identity {
    public String userId;
    public String userName;

    public String getUserId() {
        return userId;
    }
    public String getUserName() {
        return userName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
