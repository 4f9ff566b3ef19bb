/*
 * Base class for platform integrations that turns a user's details into a login token request.
 * init stores the activity and callback for later use. getToken copies the user fields into a new
 * GetTokenApi, adds the app id looked up from mGameId and the subclass's platform id, and sends it
 * with NetTask. The server reply arrives in jsonResponse, which reports to the listener saved by
 * the latest getToken call.
 */
package com.dralato.release.boxlibrary.sdk.platform;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dralato.release.boxlibrary.coreBox.net.utils.BaseInfoOptUtils;
import com.dralato.release.boxlibrary.sdk.ICallback;
import com.dralato.release.boxlibrary.sdk.api.GetTokenApi;
import com.dralato.release.boxlibrary.sdk.net.JsonResponse;
import com.dralato.release.boxlibrary.sdk.net.NetTask;
import com.dralato.release.boxlibrary.sdk.service.ITokenListener;
import com.dralato.release.boxlibrary.sdk.service.InitService;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * 平台方通过继承实现此类
 */
public abstract class BasePlatform implements Iplatform {

	public static final String TAG = "BasePlatform";
	public int mGameId = 0;
	public Activity mActivity = null;
	public ITokenListener iTokenListener;
	public ICallback      mCallback = null;

	@Override
	public void init(Activity activity, InitService.GameInitListener initListener, ICallback callback) {
		mActivity = activity;
		mCallback = callback;
	}

	public Activity getActivity() {
		return mActivity;
	}

	public void setGameId(int id) {
		mGameId = id;
	}

    /**
     * @return 渠道标识
     */
    public abstract String getPlatformId();

	/**
	 * 根据游戏 ID 获取 AppId
	 */
	public  String getAppId(){
		return BaseInfoOptUtils.getInstance().getAppId(mGameId);
	}

	public void getToken(final GetTokenApi api, final ITokenListener tokenListener) {
		// Kept in a shared field, so a second call before the first reply redirects that reply to
		// the newer listener.
		iTokenListener = tokenListener;
		GetTokenApi getTokenApi = new GetTokenApi();
		getTokenApi.setAppId(getAppId());
		getTokenApi.setPlatformId(getPlatformId());

		getTokenApi.setUid(api.getUid());
		getTokenApi.setIsAuthenticated(api.getIsAuthenticated());
		getTokenApi.setAge(api.getAge());
		getTokenApi.setRealName(api.getRealName());
		getTokenApi.setId(api.getId());
		getTokenApi.setBirthday(api.getBirthday());
		// For an authenticated value of "2" with no birthday, one is derived from the age; a
		// missing age is reported through onError without sending, and a non-numeric age throws
		// NumberFormatException out of this method.
		if (getTokenApi.getIsAuthenticated().equals("2") && TextUtils.isEmpty(getTokenApi.getBirthday())) {
			if (TextUtils.isEmpty(getTokenApi.getAge())) {
				jsonResponse.requestError("缺少年龄参数");
				return;
			} else {
				getTokenApi.setBirthday(_age2Birthday(Integer.parseInt(getTokenApi.getAge())));
			}
		}

		getTokenApi.setResponse(jsonResponse);
		new NetTask().postExecute(getTokenApi);

	}

	/**
	 * 处理获取 token 请求的返回结果
	 */
	public JsonResponse jsonResponse = new JsonResponse() {

		@Override
		public void requestError(String e) {
			iTokenListener.onError(e);
		}

		@Override
		public void requestSuccess(JSONObject jsonObject) {
			Log.e(TAG, "回传jsonObject" + jsonObject.toString());
			// A reply without "code" reads as 0 and so counts as success with an empty token.
			int code = jsonObject.optInt("code");
			String msg = jsonObject.optString("msg");
			if (iTokenListener != null) {
				if (code == 0) {
					String token = jsonObject.optString("token");
					iTokenListener.onGetTokenListener(token);
				} else if (code == 8) {
					Toast toast = Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT);
					toast.show();
					VdsAgent.showToast(toast);
				} else {
					Toast toast = Toast.makeText(mActivity, "登陆异常", Toast.LENGTH_SHORT);
					toast.show();
					VdsAgent.showToast(toast);
				}
			} else {
				Toast toast = Toast.makeText(mActivity, "iTokenListener不能为空！", Toast.LENGTH_SHORT);
				toast.show();
				VdsAgent.showToast(toast);
			}

		}
	};

	/**
	 * Subtracts the age from the current year in the default time zone and appends "1230", so age
	 * 18 gives the year eighteen years back followed by 1230, an eight-digit yyyyMMdd-shaped
	 * string.
	 */
	public String _age2Birthday(int age) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		int currYear = Integer.parseInt(sdf.format(new Date(System.currentTimeMillis())));
		int birthYear = currYear - age;
		return birthYear + "1230";
	}
}
