/*
 * Validates a payment request and opens the recharge web page in a dialog. pay() reads eight
 * String values from the map, checks them with SdkUtil.checkPayParams, stores them as JSON in
 * GameConfig2.channel and calls openRecharge. openRecharge requires network, a completed login
 * (GameConfig2.initialized, set by LoginManager) and a digits-only amount. It then shows
 * FloatWebDialog at the fusHost recharge path and keeps it in dialog. Each failed check shows a
 * toast or log and returns without opening anything.
 */
package sdk.logic;

import android.content.Context;
import android.util.Log;

import com.game.sdk.helper.Settings;
import com.game.sdk.ui.FloatWebDialog;

import game.sdk.GameConfig2;
import sdk.core.ApiEndpoints;
import sdk.core.Messages;
import sdk.core.NetworkUtils;
import sdk.core.SdkUtil;
import sdk.core.ToastUtil;
import app.sdk.login.Logger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PayManager {
    public static PayManager instance;
    /**
     * Null until openRecharge first gets through its checks; after that it holds the most recently
     * shown recharge dialog, which getDialog returns.
     */
    public FloatWebDialog dialog = null;

    public static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    public FloatWebDialog getDialog() {
        return dialog;
    }

    public final void openRecharge(Context context, String roleId, String money, String serverId, String productName,
                              String productDesc, String attach, String sign, String uId) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtil.showToast(context, Messages.networkErrorMsg);
            return;
        }
        if (!GameConfig2.initialized) {
            ToastUtil.showToast(context, "请先登录！");
            return;
        }
        // The amount must be one or more ASCII digits: "100" passes, while "10.5", "-5" and " 100"
        // are rejected.
        if (money == null || "".equals(money) || !money.matches("[0-9]+")) {
            ToastUtil.showToast(context, "请输入金额,金额为数字");
            return;
        }
        String urlStr = ApiEndpoints.fusHost + "/cp/recharge?miniGame=0";
        Settings settings = Settings.create().isCenter("true").isClip(true)
                .isPay(true).canFinishTouchOutside(false);
        dialog = FloatWebDialog.showInstance(context, urlStr, settings, true);
    }

    public void pay(Context context, HashMap<String, Object> params) {
        if (context == null) {
            Log.e("djh_p", "context==null");
            return;
        }
        if (params == null) {
            Log.e("djh_p", "params==null");
            return;
        }
        // Each value is cast to String, so a non-String entry throws ClassCastException, and a
        // missing key yields null.
        String roleId = (String) params.get("roleId");
        String money = (String) params.get("money");
        String serverId = (String) params.get("serverId");
        String productName = (String) params.get("productName");
        String productDesc = (String) params.get("productDesc");
        String attach = (String) params.get("attach");
        String sign = (String) params.get("sign");
        String uId = (String) params.get("uId");
        if (!SdkUtil.checkPayParams(context, roleId, money, serverId, productName, productDesc, attach, sign, uId)) {
            return;
        }
        Logger.getInstance().log("----PayLogic----", "pay params = " + params);
        // This runs before openRecharge, so GameConfig2.channel holds these values even if
        // openRecharge then stops on its network or login checks.
        GameConfig2.channel = buildPayParams(serverId, roleId, money, attach, productName, productDesc, sign, uId);
        openRecharge(context, roleId, money, serverId, productName, productDesc, attach, sign, uId);
    }

    /**
     * Maps the values to the server's key names (for example, sign becomes payCpSign and uId
     * becomes cpUid) and returns the JSON text. If JSONException is thrown, it returns an empty
     * string.
     */
    public final String buildPayParams(String serverId, String roleId, String money, String attach, String productName, String productDesc, String sign, String uId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("serverid", serverId);
            jsonObject.put("roleid", roleId);
            jsonObject.put("money", money);
            jsonObject.put("attach", attach);
            jsonObject.put("productname", productName);
            jsonObject.put("productdesc", productDesc);
            jsonObject.put("payCpSign", sign);
            jsonObject.put("cpUid", uId);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
}
