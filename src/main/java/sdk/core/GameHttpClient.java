/*
 * Sends the SDK's HTTP requests and builds their shared parameters. doGet puts caller parameters
 * in a query string and can append device, game and user fields taken from CallbackHolder,
 * GameConfig2 and PhoneInfoUtils; doPost merges the same kinds of fields into a JSON body. On HTTP
 * 200 both return the body. On other statuses they return the text responseCode=<code>, and on a
 * caught failure they return null. getUserInfo posts role data through postJson and records in
 * GameConfig2.loggedIn whether any response came back.
 */
package sdk.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.game.sdk.bean.ResultCode;
import com.game.sdk.utils.PhoneInfoUtils;

import game.sdk.GameConfig2;
import app.sdk.login.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class GameHttpClient {
    /**
     * Created lazily by getInstance; appContext is shared static state that each constructor call
     * overwrites.
     */
    public static GameHttpClient instance;
    public static Context appContext;

    public GameHttpClient(Context context) {
        super();
        appContext = context;
    }

    /**
     * Appends fixed SDK fields plus values from the CallbackHolder callback as key=value& pairs,
     * leaving a trailing '&' for doGet to strip. A null from any getter makes URLEncoder.encode
     * throw NullPointerException, which escapes this method because only
     * UnsupportedEncodingException is caught.
     */
    public static void appendBaseParams(StringBuilder requestParams) {
        try {
            requestParams.append("version").append('=').append(1).append('&');
            requestParams.append("sdkVersion").append('=').append(URLEncoder.encode("1.0", "UTF-8")).append('&');
            requestParams.append("device").append('=').append("2").append('&');
            requestParams.append("agent").append('=').append(URLEncoder.encode(CallbackHolder.getInstance().getCallback().getAgent(), "UTF-8")).append('&');
            requestParams.append("expandJson").append('=').append(URLEncoder.encode(CallbackHolder.getInstance().getCallback().getExpandJson(), "UTF-8")).append('&');
            requestParams.append("gameid").append('=').append(CallbackHolder.getInstance().getCallback().getGameId()).append('&');
            requestParams.append("deviceinfo").append('=').append(URLEncoder.encode("", "UTF-8")).append('&');
            requestParams.append("imei").append('=').append(URLEncoder.encode(CallbackHolder.getInstance().getCallback().getImei(), "UTF-8")).append('&');
            requestParams.append("oaid").append('=').append( URLEncoder.encode(CallbackHolder.getInstance().getCallback().getOaid(), "UTF-8") ).append('&');
            requestParams.append("guestid").append('=').append(URLEncoder.encode(CallbackHolder.getInstance().getCallback().getImei(),"UTF-8")).append('&');
            requestParams.append("clientType").append('=').append(1).append('&');
            requestParams.append("sdkDevice").append('=').append("8").append('&');
            requestParams.append("androidId").append('=').append("").append('&');

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Logs the whole accumulated query, including the caller parameters appended before this
        // method ran.
        Logger.getInstance().log("-----GetDataImpl-----", "getBaseData Get json == " + requestParams.toString());
    }

    /**
     * Writes the common fields into the given object and returns that same object. An exception
     * stops at the field where it occurred, so earlier puts stay and later ones are missing.
     */
    public static JSONObject addCommonParams(JSONObject jsonObj) {
        try {
            jsonObj.put("version", 1);
            jsonObj.put("sdkVersion", "1.0");
            jsonObj.put("device", "2");
            jsonObj.put("agent", CallbackHolder.getInstance().getCallback().getAgent());
            jsonObj.put("expandJson",CallbackHolder.getInstance().getCallback().getExpandJson());
            jsonObj.put("gameid",CallbackHolder.getInstance().getCallback().getGameId());
            jsonObj.put("deviceinfo", CallbackHolder.getInstance().getCallback().getDeviceInfo());
            jsonObj.put("oaid", CallbackHolder.getInstance().getCallback().getOaid());
            jsonObj.put("imei", CallbackHolder.getInstance().getCallback().getImei());
            jsonObj.put("androidId", CallbackHolder.getInstance().getCallback().getAndroidId());
            jsonObj.put("guestid", CallbackHolder.getInstance().getCallback().getImei());
            jsonObj.put("clientType", 1);
            jsonObj.put("sdkDevice", "8");

        } catch (Exception e) {
            e.printStackTrace();
            Logger.getInstance().log("-----GetDataImpl-----", "addCommonParam exception");
        }
        return jsonObj;
    }

    /**
     * Appends token, username, game user id and device details. CallbackHolder's listener must be
     * set, since it is dereferenced without a null check; closeStatus carries GameConfig2.timeout
     * as it is.
     */
    public static void appendUserParams(StringBuilder requestParams) {
        try {
            requestParams.append("token").append('=').append(URLEncoder.encode(CallbackHolder.getInstance().getListener().getToken(), "UTF-8")).append('&');
            requestParams.append("username").append('=').append(URLEncoder.encode(CallbackHolder.getInstance().getListener().getUsername(), "UTF-8")).append('&');
            requestParams.append("gameUserid").append('=').append(URLEncoder.encode(GameConfig2.accountState.userId, "UTF-8")).append('&');
            requestParams.append("imeil").append('=').append(URLEncoder.encode(CallbackHolder.getInstance().getCallback().getImei(), "UTF-8")).append('&');
            requestParams.append("netEnv").append('=').append(URLEncoder.encode(CallbackHolder.getInstance().getCallback().getNetEnv(), "UTF-8")).append('&');
            requestParams.append("phoneSupplier").append('=').append(URLEncoder.encode(PhoneInfoUtils.Companion.getLazyInstance().getBrand(), "UTF-8")).append('&');
            requestParams.append("phoneModel").append('=').append(URLEncoder.encode( PhoneInfoUtils.Companion.getLazyInstance().getModel(), "UTF-8")).append('&');
            requestParams.append("phoneOS").append('=').append("android").append('&');
            requestParams.append("phoneOSVer").append('=').append(URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8")).append('&');
            requestParams.append("isAutoLogin").append('=').append("no").append('&');
            requestParams.append("closeStatus").append('=').append(GameConfig2.timeout).append('&');
            requestParams.append("sdkDevice").append('=').append("8").append('&');

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Logger.getInstance().log("-----GetDataImpl-----", "getBaseData Get json == " + requestParams.toString());
    }

    /**
     * JSON counterpart of appendUserParams: it mutates and returns jsonObj, and a JSONException
     * leaves the fields put before it in place.
     */
    public static JSONObject addUserParams(JSONObject jsonObj) {
        try {

            jsonObj.put("token", CallbackHolder.getInstance().getListener().getToken());
            jsonObj.put("username", CallbackHolder.getInstance().getListener().getUsername());
            jsonObj.put("gameUserid", GameConfig2.accountState.userId);
            jsonObj.put("netEnv", CallbackHolder.getInstance().getCallback().getNetEnv());
            jsonObj.put("phoneSupplier", PhoneInfoUtils.Companion.getLazyInstance().getBrand());
            jsonObj.put("phoneModel", PhoneInfoUtils.Companion.getLazyInstance().getModel());
            jsonObj.put("phoneOS", "android");
            jsonObj.put("phoneOSVer", Build.VERSION.RELEASE);
            jsonObj.put("imeil",CallbackHolder.getInstance().getCallback().getImei());
            jsonObj.put("isAutoLogin","no");
            jsonObj.put("closeStatus",GameConfig2.timeout);
            jsonObj.put("sdkDevice","8");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.getInstance().log("-----GetDataImpl-----", "getBaseData json == " + jsonObj.toString());
        return jsonObj;
    }

    /**
     * The path must be an https URL, because the connection is cast to HttpsURLConnection. Only
     * MalformedURLException and IOException are caught and turned into null; a non-https URL or a
     * null parameter value throws out of this method.
     */
    public static String doGet(String path, Map<String, String> params, boolean addBaseParam) {
        try {
            StringBuilder requestParams = new StringBuilder(path);
            requestParams.append('?');
            for (String key : params.keySet()) {
                // The one-argument URLEncoder.encode uses the platform default charset, unlike the
                // UTF-8 encoding of the base and user fields.
                requestParams.append(key).append('=').append(URLEncoder.encode(params.get(key)));
                requestParams.append('&');
            }
            if (addBaseParam) {
                appendBaseParams(requestParams);
                appendUserParams(requestParams);
            }
            // Drops the final separator: path /a with params {x=1} becomes /a?x=1& and then
            // /a?x=1. With no params and no base fields, the lone '?' is removed instead.
            requestParams.deleteCharAt(requestParams.length() - 1);
            String url = requestParams.toString();
            Logger.getInstance().log("-----GetDataImpl-----", "============================");
            Logger.getInstance().log("-----GetDataImpl-----", "doRequest Url : " + url);
            HttpsURLConnection httpsConn = (HttpsURLConnection) new URL(url).openConnection();
            httpsConn.setRequestMethod("GET");
            httpsConn.setDoInput(true);

            // The token header is sent only when a listener exists and its token is non-empty.
            if (CallbackHolder.getInstance().getListener() != null && !TextUtils.isEmpty(CallbackHolder.getInstance().getListener().getToken())) {
                httpsConn.setRequestProperty("token", CallbackHolder.getInstance().getListener().getToken());
            }

            if (httpsConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(httpsConn.getInputStream()));
                StringBuilder stringBuilder = new StringBuilder();

                try {
                    String line;
                    // Lines are joined without separators, so a multi-line body loses its line
                    // breaks.
                    while ((line = reader.readLine()) != null) {
                        stringBuilder.append(line);
                    }
                } finally {
                    reader.close();
                    httpsConn.disconnect();
                }
                String result = stringBuilder.toString();
                Logger.getInstance().log("-----GetDataImpl-----", "doRequest Response : " + result);
                return result;
            } else {
                Logger.getInstance().log("-----GetDataImpl-----", "doGetRequest Error. code = " + httpsConn.getResponseCode());
                // Non-200 statuses return text rather than null, e.g. responseCode=404, so callers
                // must check for this prefix before parsing JSON.
                return String.format("responseCode=%s",httpsConn.getResponseCode());
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posts params as JSON with the common fields added, with no user fields and no extra headers.
     */
    public static String postJson(String url, String params) {
        return doPost(url, params, null, true, false);
    }


    /**
     * params is parsed as a JSON object, and an empty or null string becomes {}. The object is
     * optionally given common and user fields and then re-serialized. If parsing fails, parsed
     * stays false, the original string is sent unchanged and the user fields are skipped.
     */
    public static String doPost(String url, String params, Map<String, String> requestArgs, boolean addCommonJson, boolean addUserJson) {
        JSONObject jsonObj = new JSONObject();
        boolean parsed = false;
        if (addCommonJson) {
            try {
                jsonObj = addCommonParams(TextUtils.isEmpty(params) ? new JSONObject() : new JSONObject(params));
                // params is replaced by the serialized object, so the sent body and the log show
                // the merged fields.
                params = jsonObj.toString();
                parsed = true;
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("-----GetDataImpl-----", "doRequest:123 " + e.toString());
            }
        } else {
            try {
                jsonObj = TextUtils.isEmpty(params) ? new JSONObject() : new JSONObject(params);
                params = jsonObj.toString();
                parsed = true;
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("-----GetDataImpl-----", "doRequest:123 " + e.toString());
            }
        }

        if (addUserJson && parsed) {
            // Reached only after a successful parse, so user fields are never merged into an
            // unparsed body.
            jsonObj = addUserParams(jsonObj);
            params = jsonObj.toString();
        }

        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");

            // Caller headers are applied first, so a token entry here is replaced by the
            // listener's token when the next condition holds.
            if (requestArgs != null) {
                for (String key : requestArgs.keySet()) {
                    connection.setRequestProperty(key, requestArgs.get(key));
                }
            }

            // The token header is added only once GameConfig2.initialized is set and a listener
            // exists; unlike doGet, an empty token is still sent.
            if(GameConfig2.initialized && CallbackHolder.getInstance().getListener()!=null){
                connection.setRequestProperty("token", CallbackHolder.getInstance().getListener().getToken());
            }


            Logger.getInstance().log("-----GetDataImpl-----", "============================");
            Logger.getInstance().log("-----GetDataImpl-----", "doRequest Url : " + url);
            Logger.getInstance().log("-----GetDataImpl-----", "doRequest Body : " + params);
            // Both timeouts are 30 000 ms, and they must be set before getOutputStream opens the
            // connection.
            connection.setConnectTimeout(30 * 1000);
            connection.setReadTimeout(30 * 1000);
            // 写参数
            OutputStream bodyOutput = connection.getOutputStream();
            try {
                // getBytes encodes the body in the platform default charset.
                bodyOutput.write(params.getBytes());
                bodyOutput.flush();
            } finally {
                bodyOutput.close();
            }

            if (connection.getResponseCode() == 200) {
                InputStream inputStream = connection.getInputStream();
                // A missing input stream marks GameConfig2.loggedIn true and returns null, the
                // same signal getUserInfo sets when no response arrives.
                if(inputStream == null){

                    Logger.getInstance().log("-----GetDataImpl-----","没有输入流========");
                    GameConfig2.loggedIn = true;
                    return null;
                }

                byte[] respone = readStream(inputStream);
                inputStream.close();
                connection.disconnect();
                String result = new String(respone);
                Logger.getInstance().log("-----GetDataImpl-----", "doRequest Response : " + result);

                // Every 200 body is passed to ResponseHandler.showResultDialog before it is
                // returned.
                ResponseHandler.showResultDialog(result);
                return result;
            } else {
                Logger.getInstance().log("-----GetDataImpl-----", "doRequest Error. code = "
                        + connection.getResponseCode());
                return String.format("responseCode=%s",connection.getResponseCode());
            }
        } catch (Exception e) {
            // Any exception, including a bad URL or a timeout, is logged with its stack trace and
            // yields null; the finally block still disconnects.
            Logger.getInstance().log("-----GetDataImpl-----", "请求失败 , " + stackTraceToString(e));

            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Copies the stream into memory in 8 KB reads until read returns -1, then returns the bytes;
     * an IOException yields null. Both buffered wrappers are closed, which also closes the passed
     * stream.
     */
    public static byte[] readStream(InputStream inputStream) {
        BufferedInputStream bufferedIn = new BufferedInputStream(inputStream);
        ByteArrayOutputStream dataOut = new ByteArrayOutputStream();
        BufferedOutputStream bufferedOut = new BufferedOutputStream(dataOut);
        byte[] buffer = new byte[1024 * 8];
        int read;
        try {
            while ((read = bufferedIn.read(buffer)) > 0) {
                bufferedOut.write(buffer, 0, read);
            }
            bufferedOut.flush();
            return dataOut.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bufferedOut.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                bufferedIn.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * Lazy and unsynchronized. The Context passed on later calls is ignored unless appContext has
     * been set back to null.
     */
    public static GameHttpClient getInstance(Context c) {
        if (instance == null) {
            instance = new GameHttpClient(c);
        }
        if(appContext == null){
            appContext = c;
        }
        return instance;
    }


    /**
     * Returns the printed stack trace, or an empty string if printing fails.
     */
    public static String stackTraceToString(Throwable e) {
        String ret = "";
        try {
            StringWriter stringWriter = new StringWriter();
            PrintWriter writer = new PrintWriter(stringWriter);
            e.printStackTrace(writer);
            ret = stringWriter.toString();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return ret;
    }


    /**
     * A null response sets GameConfig2.loggedIn true and returns null; any other response sets it
     * false. For example, responseCode=500 counts as a response, fails JSON parsing and returns a
     * ResultCode that getUserGameInfo never filled.
     */
    public ResultCode getUserInfo(String params) {
        String responseStr = postJson(ApiEndpoints.getAddRoleInfoUrl(), params);
        if (responseStr == null) {
            GameConfig2.loggedIn = true;
            return null;
        }else{
            GameConfig2.loggedIn = false;
        }

        ResultCode resultCode = new ResultCode();
        try {
            JSONObject obj = new JSONObject(responseStr);
            resultCode.getUserGameInfo(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultCode;
    }
}
