/*
 * Carries a game role's identity and progress data. The level, power and VIP level setters pass
 * their input through SDKUtils.checkNumberStr, and writing those public fields directly skips that
 * step. getRoleExt packs the five secondary role fields into a JSON string under the key names
 * defined at the top. mJSONObject and mObject are untyped slots that let a caller attach extra
 * data.
 */
package com.dralato.release.boxlibrary.sdk.model;

import android.text.TextUtils;

import com.dralato.release.boxlibrary.sdk.util.SDKUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GameInfo {
    public static final String ROLE_PARTY = "partyName";
    public static final String ROLE_BALANCE = "balance";
    public static final String ROLE_POWER = "rolePower";
    public static final String ROLE_CREATE_TIME = "createTime";
    public static final String ROLE_LEVEL_CHANGE_TIME = "levelChangeTime";
    public static final String ROLE_EXT = "roleExtInfo";
    /**
     * Placeholder returned by ensureValue when a value is null or empty.
     */
    public static final String DEFAULT = "-1";
    public String zoneId;
    public String zoneName;
    public String roleId;
    public String roleName;
    public String roleLevel;
    public String serverId;
    public String vipLevel;

    public String rolePower;
    public String partyName;
    public String balance;
    public String createTime;
    public String levelChangeTime;

    /**
     * Both attachments are passed through unchanged by their accessors and are printed by
     * toString.
     */
    public JSONObject mJSONObject;

    public Object mObject;

    /**
     * TextUtils.isEmpty treats null and the empty string alike, so ensureValue(null) and
     * ensureValue("") both give "-1", while "0" is returned unchanged.
     */
    public static String ensureValue(String value) {
        return TextUtils.isEmpty(value) ? DEFAULT : value;
    }

    public String getBalance() {
        return balance;
    }

    public String getCreateTime() {
        return createTime;
    }


    public JSONObject getJSONObject() {
        return mJSONObject;
    }

    public String getLevelChangeTime() {
        return levelChangeTime;
    }

    public Object getObject() {
        return mObject;
    }

    public String getPartyName() {
        return partyName;
    }


    /**
     * Builds a fresh JSON object on every call. JSONObject.put with a null value removes the key
     * instead of storing it, so unset fields are left out. For example, with only balance set to
     * "10", the result is {"balance":"10"}.
     */
    public String getRoleExt() {
        JSONObject ext = new JSONObject();
        try {
            ext.put(ROLE_POWER, rolePower);
            ext.put(ROLE_PARTY, partyName);
            ext.put(ROLE_BALANCE, balance);
            ext.put(ROLE_CREATE_TIME, createTime);
            ext.put(ROLE_LEVEL_CHANGE_TIME, levelChangeTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ext.toString();
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRolePower() {
        return rolePower;
    }

    public String getServerId() {
        return serverId;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setJSONObject(JSONObject JSONObject) {
        mJSONObject = JSONObject;
    }

    public void setLevelChangeTime(String levelChangeTime) {
        this.levelChangeTime = levelChangeTime;
    }

    public void setObject(Object object) {
        mObject = object;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = SDKUtils.checkNumberStr(roleLevel);
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRolePower(String rolePower) {
        this.rolePower = SDKUtils.checkNumberStr(rolePower);
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = SDKUtils.checkNumberStr(vipLevel);
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    /**
     * Prints the identity fields, both attachments and rolePower. partyName, balance and the two
     * time fields appear only through getRoleExt.
     */
    @Override
    public String toString() {
        return "GameInfo{" +
                "zoneId='" + zoneId + '\'' +
                ", zoneName='" + zoneName + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleLevel='" + roleLevel + '\'' +
                ", serverId='" + serverId + '\'' +
                ", vipLevel='" + vipLevel + '\'' +
                ", mJSONObject=" + mJSONObject +
                ", mObject=" + mObject +
                ", rolePower='" + rolePower + '\'' +
                '}';
    }
}
