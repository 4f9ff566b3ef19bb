/*
 * levelRoleInfo copies a GameInfo's role fields into the role map, and getParams merges that map
 * with the identity fields into a fresh form map for the POST to the role-update path.
 */
package com.dralato.release.boxlibrary.sdk.api;

import com.dralato.release.boxlibrary.sdk.model.GameInfo;
import com.dralato.release.boxlibrary.sdk.net.HttpEngine;
import com.dralato.release.boxlibrary.sdk.net.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Role level report to the box server.
 */
public class LevelUpdateApi extends StringRequest {
    public String appId;
    public String platformId;
    public String uid;
    public String deviceId;
    public final Map<String, String> role = new HashMap<>();

    public void levelRoleInfo(GameInfo gameInfo) {
        // Each value goes through GameInfo.ensureValue except roleExt, which is stored as given;
        // zone id and name go out as serverId and serverName.
        role.put("roleId", GameInfo.ensureValue(gameInfo.getRoleId()));
        role.put("roleName", GameInfo.ensureValue(gameInfo.getRoleName()));
        role.put("roleLevel", GameInfo.ensureValue(gameInfo.getRoleLevel()));
        role.put("vipLevel", GameInfo.ensureValue(gameInfo.getVipLevel()));
        role.put("serverId", GameInfo.ensureValue(gameInfo.getZoneId()));
        role.put("serverName", GameInfo.ensureValue(gameInfo.getZoneName()));
        role.put("roleExt", gameInfo.getRoleExt());
    }

    @Override
    public String getUrl() {
        return Url.BASE_URL + Url.ROLE_UPDATE_URL;
    }

    @Override
    public HttpEngine.Method getMethod() {
        return HttpEngine.Method.POST;
    }

    @Override
    public Map<String, String> getParams() {
        // Identity keys are put after the role copy, so they win over any role key of the same
        // name.
        Map<String, String> params = new HashMap<>(role);
        params.put("ygAppId", appId);
        params.put("platformId", platformId);
        params.put("uid", uid);
        params.put("deviceId", deviceId);
        return params;
    }
}
