/*
 * Holds device, network, account and token values as public mutable fields, each also reachable
 * through a getter and setter pair that reads or writes that same field with no check or
 * conversion. Nothing here fills the values; callers set them. Most string fields start as "", but
 * several start as null, networkType and userua start with non-empty text, device starts at 2 and
 * gameId at 0, so a reader must handle both empty and null values.
 */
package com.dralato.release.boxlibrary.coreBox.net.bean;

public class BoxBaseInfoBean {


    public String appId = "";// 游戏id

    public String deviceId = "";// 设备号
    public String imsi = "";// 唯一的用户ID

    public String phoneModel = "";// 手机型号
    /**
     * networkType is a string that starts as "0", not empty, while netType below is a separate
     * field that starts null.
     */
    public String networkType = "0";

    public String releaseVersion = "";
    public String resolution = ""; //屏幕分辨率

    public String sdkVersion = "";//版本号
    /**
     * Starts as the text "aa", so a value never set is still not empty.
     */
    public String userua = "aa";
    /**
     * No initializer: null until setUserip is called, unlike the "" defaults above.
     */
    public String userip;


    /**
     * Stays 2 when never set.
     */
    public int device = 2;//设备类型
    public String guestId = "";//游客ID
    /**
     * gameId is an int starting at 0, separate from the string appId.
     */
    public int gameId = 0;
    public String agentid = "";//渠道agentID
    /**
     * brand and android_id have no initializer and start null.
     */
    public String brand;//设备品牌
    public String android_id;

    public String channelInfo = "";
    public String oaid = "";
    /**
     * These four fields and phoneType start null; the two token fields after them start as "".
     */
    public String simOperatorName;
    public String netType;
    public String deviceinfo;
    public String networkCountryIso;
    public String phoneType;
    public String gameToken = "";
    public String yyToken = "";


    /**
     * Getters return the field as stored, so a field with no initializer returns null until its
     * setter runs.
     */
    public String getAgentid() {
        return agentid;
    }

    public String getAndroid_id() {
        return android_id;
    }

    public String getAppId() {
        return appId;
    }

    public String getBrand() {
        return brand;
    }

    public String getChannelInfo() {
        return channelInfo;
    }

    public int getDevice() {
        return device;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceinfo() {
        return deviceinfo;
    }

    public int getGameId() {
        return gameId;
    }

    public String getGameToken() {
        return gameToken;
    }

    public String getGuestId() {
        return guestId;
    }

    public String getImsi() {
        return imsi;
    }

    public String getNetType() {
        return netType;
    }

    public String getNetworkCountryIso() {
        return networkCountryIso;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getOaid() {
        return oaid;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public String getReleaseVersion() {
        return releaseVersion;
    }

    public String getResolution() {
        return resolution;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getSimOperatorName() {
        return simOperatorName;
    }

    public String getUserip() {
        return userip;
    }

    public String getUserua() {
        return userua;
    }

    public String getYyToken() {
        return yyToken;
    }

    /**
     * Setters store the argument as given, including null or "", and replace the default; the
     * public field can also be written directly, bypassing them.
     */
    public void setAgentid(String agentid) {
        this.agentid = agentid;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setChannelInfo(String channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceinfo(String deviceinfo) {
        this.deviceinfo = deviceinfo;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setGameToken(String gameToken) {
        this.gameToken = gameToken;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public void setNetworkCountryIso(String networkCountryIso) {
        this.networkCountryIso = networkCountryIso;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public void setReleaseVersion(String releaseVersion) {
        this.releaseVersion = releaseVersion;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setSimOperatorName(String simOperatorName) {
        this.simOperatorName = simOperatorName;
    }

    public void setUserip(String userip) {
        this.userip = userip;
    }

    public void setUserua(String userua) {
        this.userua = userua;
    }

    public void setYyToken(String yyToken) {
        this.yyToken = yyToken;
    }
}
