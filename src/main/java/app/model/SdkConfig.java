/*
 * Plain settings object for SDK start-up: device identifiers, agent, extra JSON, user-agent text,
 * game id and network environment, each read back through a matching getter.
 */
package app.model;

/**
 * Passed to GameSDKApi.initConfig and handed to CallbackHolder. Fields with defaults start
 * non-null; androidId, deviceInfo and netEnv start null.
 */
public class SdkConfig {

    /**
     * agent, expandJson, imei and oaid start as empty strings, and userua starts with a fixed
     * non-empty value.
     */
    public String agent = "";
    public String androidId;
    public String expandJson = "";
    public String deviceInfo;
    public String userua = "aa";
    /**
     * gameId stays 0 until setGameId is called.
     */
    public int gameId = 0;
    public String netEnv;
    public String imei = "";
    public String oaid = "";

    public String getAgent() {
        return agent;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getExpandJson() {
        return expandJson;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }


    public int getGameId() {
        return gameId;
    }

    public String getImei() {
        return imei;
    }

    public String getNetEnv() {
        return netEnv;
    }
    public String getOaid() { return oaid; }
    public String getUserua() {
        return userua;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setExpandJson(String expandJson) {
        this.expandJson = expandJson;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }


    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setReserved(int reserved) {
    }

    public void setReservedText(String reservedText) {
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setNetEnv(String netEnv) {
        this.netEnv = netEnv;
    }

    public void setOaid(String oaid) { this.oaid = oaid; }

    public void setUserua(String userua) {
        this.userua = userua;
    }
}
