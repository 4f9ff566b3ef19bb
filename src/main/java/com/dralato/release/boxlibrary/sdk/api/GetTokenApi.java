/*
 * Builds the token request sent to the GETDOWNTOKEN endpoint. Callers fill the string fields
 * through the setters, register a callback through setResponse, and hand the object to NetTask.
 * Because getParams returns a map, NetTask sends it through HttpEngine.excuteRquest as a
 * form-encoded POST body. getMethod overrides the GET default inherited from StringRequest.
 */
package com.dralato.release.boxlibrary.sdk.api;

import com.dralato.release.boxlibrary.sdk.net.HttpEngine;
import com.dralato.release.boxlibrary.sdk.net.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class GetTokenApi extends StringRequest {

    public String appId = "";
    public String platformId = "";
    public String extend = "";
    public String isAuthenticated = "";
    public String birthday = "";
    public String id = "";
    public String realName = "";
    public String age = "";

    public String getAge() {
        return age;
    }

    public String getAppId() {
        return appId;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getId() {
        return id;
    }

    public String getIsAuthenticated() {
        return isAuthenticated;
    }




    public String getPlatformId() {
        return platformId;
    }

    public String getRealName() {
        return realName;
    }


    @Override
    public String getUrl() {
        return Url.BASE_URL+Url.GETDOWNTOKEN;
    }

    /**
     * The uid accessors read and write the extend field, because the class has no separate uid
     * field.
     */
    public String getUid() {
        return extend;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAuthenticated(String isAuthenticated) {
        this.isAuthenticated = isAuthenticated;
    }

    // The server expects "2" for authenticated and "1" otherwise.
    public void setIsAuthenticated(boolean isAuthenticated) {
        this.isAuthenticated = isAuthenticated?"2":"1";
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUid(String extend) {
        this.extend = extend;
    }

    @Override
    public HttpEngine.Method getMethod() {
        return HttpEngine.Method.POST;
    }

    @Override
    public Map<String, String> getParams() {
        // extend is sent twice, under both extend and uid. The ""+ prefix turns a null field into
        // the text null, so the last five entries are always sent. A null appId, platformId or
        // extend is put in the map as null and then dropped by paramMapToString's null check.
        Map<String,String> params = new HashMap<>();

        params.put("ygAppId",appId);
        params.put("platformId",platformId);
        params.put("extend",extend);
        params.put("uid",extend);
        params.put("isAuthenticated",""+isAuthenticated);
        params.put("birthday",""+birthday);
        params.put("id",""+id);
        params.put("realName",""+realName);
        params.put("age",""+age);

        return params;
    }
}
