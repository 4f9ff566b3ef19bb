/*
 * Uploads a role's details once a user session exists. The session is the OrderInfo that
 * LoginManager stores in CallbackHolder after login. Without it, or with an empty token, the call
 * only logs and returns; otherwise it logs the inputs and starts UpdateRoleTask with the caller's
 * listener.
 */
package sdk.logic;

import android.content.Context;

import sdk.core.CallbackHolder;
import app.sdk.login.Logger;
import app.sdk.login.PayCallback;
import app.model.RoleInfo;
import j.h.a.task.UpdateRoleTask;

public class RoleInfoUploader {
    public static RoleInfoUploader instance;

    public static RoleInfoUploader getInstance() {
        if (instance == null) {
            instance = new RoleInfoUploader();
        }
        return instance;
    }

    public void upload(Context context, RoleInfo info, int tracking_id, PayCallback listener) {

        if (CallbackHolder.getInstance().getListener() == null || CallbackHolder.getInstance().getListener().getToken().isEmpty()) {
            Logger.getInstance().log("----RoleInfoLogic-----", "角色信息上传失败，Sdk已注销");
            return;
        }
        Logger.getInstance().log("----RoleInfoLogic-----", "获取用户角色信息");
        // info must be non-null, since toString is called on it here.
        Logger.getInstance().log("----RoleInfoLogic-----", "info = " + info.toString());
        Logger.getInstance().log("----RoleInfoLogic-----", "tracking_id = " + tracking_id);
        new UpdateRoleTask(context, tracking_id, info, listener).start();
    }
}
