/*
 * Parses server JSON replies into a mutable result object. Each instance method reads one reply
 * shape into the shared public fields, and the static parser builds a separate BaseResponse from
 * raw text. Absent or JSON-null keys give a code of 1 and an empty string for text fields.
 */
package com.game.sdk.bean;

import app.model.BaseResponse;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultCode implements Serializable {
	public static final String TAG = "-----ResultCode-----";
	public int code;
	public String message;
	public String content;
	public String method;
	public String url;
	public String id;
	public String latestVersion;
	public String data;
	public String username;

	/**
	 * A code that cannot be read as an int throws JSONException, which is printed and swallowed,
	 * so message keeps its previous value.
	 */
	public void addReadRecord(JSONObject obj) {
		try {
			code = !obj.isNull("code") ? obj.getInt("code") : 1;
			message = !obj.isNull("message") ? obj.getString("message") : "";
		} catch (JSONException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Invalid JSON text returns null rather than throwing. A missing code becomes 1, and optString
	 * turns a missing message into "".
	 */
	public static BaseResponse parseBuriedPoint(String obj) {

		try {

			JSONObject jsonObject = new JSONObject(obj);
			int code = jsonObject.optInt("code", 1);
			String message = jsonObject.optString("message");
			return new BaseResponse(code, message);
		} catch (JSONException e) {

			e.printStackTrace();
		}

		return null;
	}

	public void getUserGameInfo(JSONObject obj) {
		try {
			code = !obj.isNull("code") ? obj.getInt("code") : 1;
			message = !obj.isNull("message") ? obj.getString("message") : "";
		} catch (JSONException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Fields are read in the order shown, so if one getter throws, the fields after it keep their
	 * earlier values.
	 */
	public void getLatestVersion(JSONObject obj) {
		try {
			code = !obj.isNull("code") ? obj.getInt("code") : 1;
			latestVersion = !obj.isNull("latestVersion") ? obj.getString("latestVersion") : "";
			message = !obj.isNull("message") ? obj.getString("message") : "";
			method = !obj.isNull("method") ? obj.getString("method") : "";
			url = !obj.isNull("url") ? obj.getString("url") : "";
		} catch (JSONException e) {

			e.printStackTrace();
		}
	}

	public void submitIdentity(JSONObject obj) {

		try {
			code = !obj.isNull("code") ? obj.getInt("code") : 1;
			message = !obj.isNull("message") ? obj.getString("message") : "";
			String cardNo = !obj.isNull("cardNo") ? obj.getString("cardNo") : "";
			String realName = !obj.isNull("realName") ? obj.getString("realName") : "";

		} catch (JSONException e) {

			e.printStackTrace();
		}
	}

	public void getQuickAccountPwd(JSONObject obj) {
		try {
			code = !obj.isNull("code") ? obj.getInt("code") : 1;
			username = !obj.isNull("username") ? obj.getString("username") : "";
			message = !obj.isNull("message") ? obj.getString("message") : "";
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The opt getters never throw, so a non-numeric code such as "abc" also falls back to 1.
	 */
	public void clickPopup(JSONObject object) {
		code = object.optInt("code",1);
		message = object.optString("message","");
	}


}
