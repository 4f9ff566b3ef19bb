package sdk.core;

import app.model.Identity;

/**
 * Keeps the login pair given to GameSDKApi.initConfig until the token login reads it.
 */
public class IdentityStore {

    public static IdentityStore instance;
    public Identity loginInfo;

    public static IdentityStore getInstance() {
        if (instance == null) {
            instance = new IdentityStore();
        }
        return instance;
    }

    public void save(Identity identity) {
        loginInfo = identity;
    }

    public Identity getLoginInfo() {
        return loginInfo;
    }
}
