/*
 * Builds one JSON string from trackingId and six RoleInfo fields and sends it through
 * GameHttpClient.getUserInfo on the SDK pool. On the main thread it copies the returned ResultCode
 * into a PayResult for the callback. Code 0 calls onSuccess; any other code, or no ResultCode,
 * calls onError.
 */
package j.h.a.task;

import android.content.Context;

import com.game.sdk.bean.ResultCode;

import app.model.RoleInfo;
import app.sdk.login.PayCallback;
import app.sdk.login.PayResult;
import sdk.core.GameHttpClient;

/**
 * Uploads the role with its action (1 create, 3 enter, 4 level up, 5 exit).
 */
public class UpdateRoleTask extends SdkTask<ResultCode> {

    public final Context context;
    public final int trackingId;
    public final RoleInfo info;
    public final PayCallback callback;

    public UpdateRoleTask(Context context, int trackingId, RoleInfo info, PayCallback callback) {
        this.context = context;
        this.trackingId = trackingId;
        this.info = info;
        this.callback = callback;
    }

    public void start() {
        send();
    }

    @Override
    public ResultCode call() {
        // trackingId goes under the key "type". Keys and values alternate, so each value must
        // directly follow its key.
        String params = json("type", trackingId, "roleId", info.getRoleId(), "roleName", info.getRoleName(),
                "roleLevel", info.getRoleLevel(), "roleVip", info.getRoleVip(), "serverId", info.getServerId(),
                "serverName", info.getServerName()).toString();
        return GameHttpClient.getInstance(context).getUserInfo(params);
    }

    @Override
    public void done(ResultCode resultCode) {
        PayResult result = new PayResult();
        // A null ResultCode is reported with code -1 and the network error text, because
        // failure(null) picks that message.
        if (resultCode == null) {
            result.code = -1;
            result.message = failure(null);
            callback.onError(result);
            return;
        }
        result.code = resultCode.code;
        result.message = resultCode.message;
        if (resultCode.code == 0) {
            callback.onSuccess(result);
        } else {
            callback.onError(result);
        }
    }
}
